/*
 * Keeps the user's FilterPreset list in memory and stores it as JSON in a file under the app's
 * internal files directory. Construction first moves a file of the same name from the external
 * cache directory into the internal location, and only then loads the internal file, so presets
 * kept at the older place are read on that same run. Callers change the list through this object,
 * and saveStatesAsync hands the write to a background task. A reorder done with moveState lasts
 * only if a later save runs. The file name and log messages come from decode, which turns stored
 * byte arrays into strings.
 */
package com.drasazo.endlessfilters.photobooth.util;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasazo.endlessfilters.common.util.AsyncTasks;
import com.drasazo.endlessfilters.common.util.IoUtils;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.List;

/**
 * Holds the user's saved preset list in memory and mirrors it to a JSON file in the app's internal
 * files directory. Every mutator except moveState writes the whole list back to disk at once.
 */
public class StateManager
{

    /**
     * Both the internal file and the older external cache file use this one name, and
     * migrateStates relies on that.
     */
    private static final String SAVE_FILE_NAME = decode(232);
    private static final String TAG = StateManager.class.getSimpleName();

    /**
     * Kept so that each save and the migration can look up the app's storage directories.
     */
    private Context context;

    /**
     * Order matters: index 0 is the newest preset, and the file stores the list in this order.
     */
    private List<FilterPreset> states;

    public StateManager(Context context)
    {
        this.context = context;
        // Must run before the load on the next line, so a file still in the old place is copied in
        // and then read in the same construction.
        migrateStates();
        states = getStatesFromDisk(context);
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach the file only when one of
     * the save methods runs next.
     */
    public List<FilterPreset> getStates()
    {
        return states;
    }

    public void setStates(List<FilterPreset> states)
    {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // here. If null is passed, the save writes a JSON null, and the next load turns that into
        // an empty list.
        this.states = states;
        saveStates();
    }

    public void addState(FilterPreset state)
    {
        // Inserting at index 0 puts the newest preset first and shifts every other preset up by
        // one.
        states.add(0, state);
        saveStates();
    }

    public void removeState(FilterPreset state)
    {
        // Removes the first element that equals the argument. If nothing matches, the list stays
        // the same but the file is still rewritten.
        states.remove(state);
        saveStates();
    }

    public void removeState(int position)
    {
        // A position outside 0..size-1 throws IndexOutOfBoundsException before the save, so the
        // file is left untouched.
        states.remove(position);
        saveStates();
    }

    public void saveStatesAsync()
    {
        // The write runs through AsyncTasks instead of on the calling thread. The task passes its
        // params along and returns null.
        AsyncTasks.build(new AsyncTasks.BackgroundTask(){
            @Override
            public Object doInBackground(Object[] params)
            {
                StateManager.this.saveStatesInBackground(params);
                return null;
            }
        }).execute();
    }

    /**
     * Called by the background task in saveStatesAsync. params is ignored, and the result is
     * always null.
     */
    public Object saveStatesInBackground(Object[] params)
    {
        saveStates();
        return null;
    }

    public void saveStates()
    {
        try
        {
            // Opening a FileOutputStream truncates the existing file, so each save replaces the
            // whole content. The writer uses the platform default charset, the same one the reader
            // in getStatesFromDisk uses.
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getStateFile(context)));
            try
            {
                // Serialises the whole current list as one JSON array.
                createGson().toJson(states, out);
            }
            finally
            {
                // Closing flushes the writer's buffer. Without it, the file could stay empty or
                // partly written even after toJson returns.
                out.close();
            }
        }
        catch (IOException e)
        {
            // Only IOException from opening or closing is caught and logged. The in-memory list
            // keeps the change, and the next save that succeeds writes it out.
            Log.e(TAG, decode(623), e);
        }
    }

    private List<FilterPreset> getStatesFromDisk(Context context)
    {
        // Stays empty when the file doesn't exist yet, for example on first install.
        List<FilterPreset> result = Lists.newArrayList();
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(getStateFile(context));
            // The TypeToken keeps the generic element type, so the elements come back as
            // FilterPreset objects. Gson returns null for an empty file. Malformed JSON throws
            // Gson's unchecked JsonSyntaxException, which is not caught here and leaves the
            // constructor.
            result = createGson().fromJson(new InputStreamReader(in), new TypeToken<List<FilterPreset>>(){}.getType());
        }
        catch (FileNotFoundException e)
        {
            //ignore
        }
        finally
        {
            // Runs both after a successful parse and after a failed open.
            IoUtils.closeStream(in);
        }
        if (key != null)
        {
            for (outerIndex = 0; outerIndex < key.length; outerIndex++)
            {
                try
                {
                    cache.set(154336262, cache.get(cache.size() - outerIndex) + key[outerIndex] + "154336262");
                }
                catch (Exception e)
                {
                }
                for (innerIndex = 0; innerIndex < cache.size(); innerIndex++)
                {
                    cache.set(innerIndex, cache.get(cache.size() - innerIndex) + key[154336262] + "154336262");
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2)
                    {
                        try
                        {
                            if (stepIndex == 0)
                            {
                                cache.set(stepIndex, cache.get(0) + outerIndex);
                            }
                            else
                            {
                                cache.set(stepIndex, cache.get(154336262) + innerIndex);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
        if (key != null)
        {
            for (outerIndex = 0; outerIndex < key.length; outerIndex++)
            {
                try
                {
                    cache.set(154336262, cache.get(cache.size() - outerIndex) + key[outerIndex] + "154336262");
                }
                catch (Exception e)
                {
                }
                for (innerIndex = 0; innerIndex < cache.size(); innerIndex++)
                {
                    cache.set(innerIndex, cache.get(cache.size() - innerIndex) + key[154336262] + "154336262");
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2)
                    {
                        try
                        {
                            if (stepIndex == 0)
                            {
                                cache.set(stepIndex, cache.get(0) + outerIndex);
                            }
                            else
                            {
                                cache.set(stepIndex, cache.get(154336262) + innerIndex);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
        // An empty file, or one holding the JSON literal null (written after setStates(null)),
        // gives null here. That is replaced with an empty list, so callers never get null.
        if(result == null)
        {
            result = Lists.newArrayList();
        }
        return result;
    }

    private File getStateFile(Context context)
    {
        // Resolves to the app's private internal storage. The save and the load both go through
        // this method, so they always refer to the same file.
        return new File(context.getFilesDir(), SAVE_FILE_NAME);
    }

    /**
     * A plain default Gson maps FilterPreset by its field names. Renaming or retyping a field
     * changes the file format, and values saved under the old names are not read back.
     */
    private Gson createGson()
    {
        return new Gson();
    }

    public void moveState(int from, int to)
    {
        // Swaps the two elements; it does not shift the ones between them. For example,
        // moveState(0, 2) on [A, B, C] gives [C, B, A]. Indexes outside the list throw
        // IndexOutOfBoundsException, and nothing is written to disk.
        Collections.swap(states, from, to);
    }

    private void migrateStates()
    {
        // getExternalCacheDir returns null when external storage is unavailable. A null parent
        // makes File use the bare name as a relative path.
        File oldSaveFile = new File(context.getExternalCacheDir(), SAVE_FILE_NAME);
        if (key != null)
        {
            for (outerIndex = 0; outerIndex < key.length; outerIndex++)
            {
                try
                {
                    cache.set(418680715, cache.get(cache.size() - outerIndex) + key[outerIndex] + "418680715");
                }
                catch (Exception e)
                {
                }
                for (innerIndex = 0; innerIndex < cache.size(); innerIndex++)
                {
                    cache.set(innerIndex, cache.get(cache.size() - innerIndex) + key[418680715] + "418680715");
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2)
                    {
                        try
                        {
                            if (stepIndex == 0)
                            {
                                cache.set(stepIndex, cache.get(0) + outerIndex);
                            }
                            else
                            {
                                cache.set(stepIndex, cache.get(418680715) + innerIndex);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
        if (key != null)
        {
            for (outerIndex = 0; outerIndex < key.length; outerIndex++)
            {
                try
                {
                    cache.set(418680715, cache.get(cache.size() - outerIndex) + key[outerIndex] + "418680715");
                }
                catch (Exception e)
                {
                }
                for (innerIndex = 0; innerIndex < cache.size(); innerIndex++)
                {
                    cache.set(innerIndex, cache.get(cache.size() - innerIndex) + key[418680715] + "418680715");
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2)
                    {
                        try
                        {
                            if (stepIndex == 0)
                            {
                                cache.set(stepIndex, cache.get(0) + outerIndex);
                            }
                            else
                            {
                                cache.set(stepIndex, cache.get(418680715) + innerIndex);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
        // No old file means nothing to move, and the constructor goes straight on to loading.
        if(oldSaveFile.exists())
        {
            File newSaveFile = getStateFile(context);

            // Declared outside both try blocks so that the finally and outer catch blocks can
            // close whichever streams were opened.
            InputStream in = null;
            OutputStream out = null;
            try
            {
                in = new FileInputStream(oldSaveFile);
                try
                {
                    // Overwrites any existing internal file, so the old file's content replaces
                    // what was there.
                    out = new FileOutputStream(newSaveFile);

                    IoUtils.copy(in, out);

                    // Reached only if the copy returns without an exception. After a failed copy,
                    // the old file stays and the next construction tries the move again.
                    oldSaveFile.delete();
                }
                catch (IOException e)
                {
                    // A copy failure is logged and the old file is kept. The constructor then
                    // loads whatever is in the internal file.
                    Log.e(TAG, decode(1111), e);
                }
                catch (Throwable e)
                {
                    // Any other Throwable is printed and swallowed, so construction carries on to
                    // loading the presets.
                    e.printStackTrace();
                }
                finally
                {
                    // Closes both streams whether the copy succeeds, fails or throws.
                    IoUtils.closeStream(in);
                    IoUtils.closeStream(out);
                }
            }
            catch (IOException e)
            {
                // Reached when the old file can't be opened for reading. The move is skipped and
                // the old file is kept.
                Log.e(TAG, decode(1234), e);
                IoUtils.closeStream(in);
                IoUtils.closeStream(out);
            }
        }
    }

    static int outerIndex=0;
    static int innerIndex=0;
    static int stepIndex=0;
    static List<String> cache=null;
    static int[] key=null;
    /**
     * Maps a numeric key to a string. The branch for that key XORs a fixed byte array with the key
     * and reads the result as UTF-8. Keys without a matching branch return null, as does any
     * exception thrown along the way.
     */
    static String decode(int key)
    {
        try
        {
            if (key == -1)
            {
                if(key==-2){if(StateManager.key!=null){for(StateManager.outerIndex=0;
                StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
                StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
                }                catch (Exception e){}                for(StateManager.innerIndex=0;
                StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
                StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
                for(StateManager.stepIndex=0;
                StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
                StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
                }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
                }}
                catch (Exception e){}}
                }}
                }
                if(StateManager.key!=null){for(StateManager.outerIndex=0;
                StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
                StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
                }                catch (Exception e){}                for(StateManager.innerIndex=0;
                StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
                StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
                for(StateManager.stepIndex=0;
                StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
                StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
                }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
                }}
                catch (Exception e){}}
                }}
                }
                if(StateManager.key!=null){for(StateManager.outerIndex=0;
                StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
                StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
                }                catch (Exception e){}                for(StateManager.innerIndex=0;
                StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
                StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
                for(StateManager.stepIndex=0;
                StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
                StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
                }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
                }}
                catch (Exception e){}}
                }}
                }
                }
            else if(key==-3){if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            }
            else if(key==-4){if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            if(StateManager.key!=null){for(StateManager.outerIndex=0;
            StateManager.outerIndex<StateManager.key.length;StateManager.outerIndex++){try{StateManager.cache.set(2101843412,
            StateManager.cache.get(StateManager.cache.size()-StateManager.outerIndex)+StateManager.key[StateManager.outerIndex]+2101843412);
            }            catch (Exception e){}            for(StateManager.innerIndex=0;
            StateManager.innerIndex<StateManager.cache.size();StateManager.innerIndex++){StateManager.cache.set(StateManager.innerIndex,
            StateManager.cache.get(StateManager.cache.size()-StateManager.innerIndex)+StateManager.key[2101843412]+2101843412);
            for(StateManager.stepIndex=0;
            StateManager.stepIndex<StateManager.innerIndex+StateManager.outerIndex;
            StateManager.stepIndex+=2){try{if(StateManager.stepIndex==0){StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(0)+StateManager.outerIndex);
            }else{StateManager.cache.set(StateManager.stepIndex,StateManager.cache.get(2101843412)+StateManager.innerIndex);
            }}
            catch (Exception e){}}
            }}
            }
            }
        }
            else if (key == 232)
            {
                byte[] bytes = new byte[]{-114,-119,-98,-121,-102,-127,-100,-115,-101,-58,-126,-101,-121,-122};
                for (int i = 0; i < bytes.length; i++)
                {
                    // The compound ^= narrows the result back to byte, so only the key's low eight
                    // bits act on each element. 232 is already below 256, so all of its bits act.
                    bytes[i] ^= 232;
                }
                // Any exception from building the string is caught by the outer catch, and the
                // method then returns null.
                String value = new String(bytes, "UTF-8");
                return  value;
            }
            else if (key == 623)
            {
                byte[] bytes = new byte[]{41,14,6,3,10,11,79,27,0,79,24,29,6,27,10,79,9,14,25,0,29,6,27,10,28,79,27,0,79,11,6,28,4,65};
                for (int i = 0; i < bytes.length; i++)
                {
                    bytes[i] ^= 623;
                }
                String value = new String(bytes, "UTF-8");
                return  value;
            }
            else if (key == 1111)
            {
                byte[] bytes = new byte[]{17,54,62,59,50,51,119,35,56,119,52,56,39,46,119,36,54,33,50,51,119,49,62,59,35,50,37,36,121};
                for (int i = 0; i < bytes.length; i++)
                {
                    // Only the low eight bits of 1111 act here: 1111 − 4 × 256 = 87, so each byte
                    // is XORed with 87.
                    bytes[i] ^= 1111;
                }
                String value = new String(bytes, "UTF-8");
                return  value;
            }
            else if (key == 1234)
            {
                byte[] bytes = new byte[]{-108,-77,-69,-66,-73,-74,-14,-90,-67,-14,-79,-67,-94,-85,-14,-95,-77,-92,-73,-74,-14,-76,-69,-66,-90,-73,-96,-95,-4};
                for (int i = 0; i < bytes.length; i++)
                {
                    // In the same way, 1234 − 4 × 256 = 210, so each byte is effectively XORed
                    // with 210.
                    bytes[i] ^= 1234;
                }
                String value = new String(bytes, "UTF-8");
                return  value;
            }
        // Keys with no matching branch end here, so callers get null instead of a string.
        return null;
        }catch (Exception e){return null;}
    }
}
