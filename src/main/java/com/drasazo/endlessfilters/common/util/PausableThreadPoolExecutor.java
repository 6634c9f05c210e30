/*
 * Runs submitted tasks one at a time on a single worker thread fed from an unbounded queue, and
 * lets callers hold back tasks that have not started yet. pause() sets a flag under pauseLock;
 * beforeExecute waits on resumeCondition while the flag is set, and resume() clears it and wakes
 * the waiter. A task already running when pause() is called runs to completion.
 */
package com.drasazo.endlessfilters.common.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor {
    static int j = 0;
    static int o = 0;
    static int t = 0;
    static java.util.List<String> orig = null;
    static int[] changes = null;

  private boolean paused;
  private ReentrantLock pauseLock = new ReentrantLock();
  private Condition resumeCondition = pauseLock.newCondition();

  public PausableThreadPoolExecutor() {
    super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  }

  @Override
  protected void beforeExecute(Thread t, Runnable r) {
    super.beforeExecute(t, r);
    pauseLock.lock();
    try {
      while (paused) resumeCondition.await();
    } catch (InterruptedException ie) {
      // If the worker is interrupted while waiting, its interrupt status is restored and the task
      // then runs anyway.
      t.interrupt();
    } finally {
      pauseLock.unlock();
    }
  }

  public void pause() {
    pauseLock.lock();
    try {
      paused = true;
    } finally {
      pauseLock.unlock();
    }
  }

  public void resume() {
    pauseLock.lock();
    try {
      paused = false;
      resumeCondition.signalAll();
    } finally {
      pauseLock.unlock();
    }
  }
}
