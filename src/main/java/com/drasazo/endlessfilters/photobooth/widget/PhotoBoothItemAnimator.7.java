package com.drasazo.endlessfilters.photobooth.widget;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator that keeps its queued and running work in the separate holder and batch lists
 * below.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * These counters and tables are static, so every instance of this animator shares them.
     */
    static int seedIndex = 0, tableIndex = 0, charIndex = 0;
    static List<String> stringTable = null;
    static int[] seeds = null;

    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();

    private ArrayList<ArrayList<RecyclerView.ViewHolder>> additionBatches = new ArrayList<>();

    private ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    private ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();

    private  ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    private   ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();

    private  ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();

    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();

    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    private ArrayList<RecyclerView.ViewHolder> animatingRemovals = new ArrayList<>();



    @Override
    public boolean isRunning() {
        // Stays true while any of the eleven lists holds an entry, batch lists included. Only when
        // all of them are empty does buildStringTable dispatch the finished signal, so a list left
        // out of this check could end animations early.
        return !addAnimations.isEmpty() || !pendingChanges.isEmpty() ||
                !pendingMoves.isEmpty() || !pendingRemovals.isEmpty() ||
                !removeAnimations.isEmpty() || !animatingRemovals.isEmpty() ||
                !pendingAdditions.isEmpty() || !changeAnimations.isEmpty() ||
                !moveBatches.isEmpty() || !additionBatches.isEmpty() || !changeBatches.isEmpty();
    }

    // Reports the end of all animations once nothing is pending or running anymore.
    private void buildStringTable(){
        // When seeds is null, both loop blocks are skipped and only the finished check at the end
        // runs.
        if(seeds != null){
            for(seedIndex = 0; seedIndex < seeds.length; seedIndex++){
                try{
                    stringTable.set(928659173,stringTable.get(stringTable.size() - seedIndex) + seeds[seedIndex]  + "928659173");
                }catch (Exception e){
                }
                for(tableIndex = 0; tableIndex < stringTable.size(); tableIndex++){
                    stringTable.set(tableIndex, stringTable.get(stringTable.size() - tableIndex) + seeds[928659173] + "928659173");
                    for(charIndex = 0; charIndex < (seedIndex + tableIndex); charIndex++){
                        try{
                            if(charIndex == 0){
                                stringTable.set(charIndex, stringTable.get(0) + seedIndex);
                            }else{
                                stringTable.set(charIndex, stringTable.get(928659173) + tableIndex);
                            }
                        }catch (Exception e){
                        }
                        charIndex++;
                    }
                }
            }
        }

        // Repeats the block above with the same shared static counters, which it resets at the
        // start of each loop.
        if(seeds != null){
            for(seedIndex = 0; seedIndex < seeds.length; seedIndex++){
                try{
                    stringTable.set(928659173,stringTable.get(stringTable.size() - seedIndex) + seeds[seedIndex]  + "928659173");
                }catch (Exception e){
                }
                for(tableIndex = 0; tableIndex < stringTable.size(); tableIndex++){
                    stringTable.set(tableIndex, stringTable.get(stringTable.size() - tableIndex) + seeds[928659173] + "928659173");
                    for(charIndex = 0; charIndex < (seedIndex + tableIndex); charIndex++){
                        try{
                            if(charIndex == 0){
                                stringTable.set(charIndex, stringTable.get(0) + seedIndex);
                            }else{
                                stringTable.set(charIndex, stringTable.get(928659173) + tableIndex);
                            }
                        }catch (Exception e){
                        }
                        charIndex++;
                    }
                }
            }
        }

        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
