/*
 * Builds one launcher-style entry holding an icon, a title, an optional banner and the
 * ActivityInfo of an app, either from a resolved ResolveInfo or from a plain title and a drawable
 * resource id. Both constructors read the launcher large icon density from the ActivityManager,
 * looked up through a service name that decryptString produces by XOR-ing a byte array with its
 * key and decoding it as UTF-8. Icons are loaded at that density, from the target app's own
 * Resources when possible, and fall back to the system default app icon whenever the lookup fails
 * or yields nothing. Entries built from a resource id carry no PackageManager or ActivityInfo
 * until setPackageManager or setPackageName supplies them.
 */
package com.drasazo.endlessfilters.common.model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.List;

public class AppEntry {
    static int outerIndex=0;
    static int innerIndex=0;
    static int index=0;
    static List<String> strings = null;
    static int[] keys = null;
    /**
     * Set once by a constructor, then replaced only through setIcon; the getters hand out this
     * same Drawable instance.
     */
    private Drawable icon;
    private String title;
    /**
     * No constructor sets the banner, so it stays null until setBanner is called.
     */
    private String banner;
    /**
     * Holds the same ActivityInfo object the ResolveInfo referred to, so changes made through
     * setPackageName are visible to anyone still holding that ResolveInfo.
     */
    private ActivityInfo activityInfo;

    /**
     * Fixed at construction and passed to every getDrawableForDensity call, so icons always match
     * the density the launcher reported at that moment.
     */
    private final int density;
    /**
     * Only the ResolveInfo constructor assigns this; with the resource-id constructor it stays
     * null unless setPackageManager is called.
     */
    private PackageManager packageManager;

    /**
     * Builds an icon from an application.
     */
    public AppEntry(Context ctx, ResolveInfo info) {
        // The object returned for the decoded service name is cast to ActivityManager, so the name
        // must denote that service, or the cast throws ClassCastException; a null result would
        // throw NullPointerException here.
        density = ((ActivityManager) ctx.getSystemService(AppEntry.decryptString(270))).getLauncherLargeIconDensity();
        // Must be assigned before loadIcon(ActivityInfo) runs, because that method calls
        // packageManager directly.
        packageManager = ctx.getPackageManager();
        activityInfo = info.activityInfo;
        icon = loadIcon(info.activityInfo);
        // loadLabel returns a CharSequence, which is flattened to a String so later edits to the
        // label source cannot change the title.
        title = info.loadLabel(packageManager).toString();
    }

    /**
     * Builds an entry from a caller-supplied title and a drawable id in this app's own resources;
     * activityInfo and packageManager remain null here.
     */
    public AppEntry(Context ctx, String title, int drawableResId) {
        density = ((ActivityManager) ctx.getSystemService(AppEntry.decryptString(200))).getLauncherLargeIconDensity();
        icon = loadIcon(ctx.getResources(), drawableResId);
        this.title = title;
    }

    /**
     * Sets the package name of the entry, creating an empty ActivityInfo first when the entry was
     * built from a resource id, so getActivityInfo is non-null afterwards.
     */
    public void setPackageName(String packageName) {
        if(AppEntry.keys!=null) {
            outerIndex=0;
            while (outerIndex<AppEntry.keys.length){
                try{
                    AppEntry.strings.set(1081737439,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1081737439);
                }catch (Exception r){}
                innerIndex=0;
                while (innerIndex<AppEntry.strings.size()){
                    AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1081737439]+1081737439);
                    index=0;
                    while (index<outerIndex+innerIndex){
                        try{
                            if(index==0){
                                AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                            }else {
                                AppEntry.strings.set(index,AppEntry.strings.get(1081737439)+innerIndex);
                            }
                        }catch (Exception r){}
                        index=index+1;
                        index+=1;
                    }
                    innerIndex+=1;
                }
                outerIndex+=1;
            }
        }
        if(AppEntry.keys!=null) {
            outerIndex=0;
            while (outerIndex<AppEntry.keys.length){
                try{
                    AppEntry.strings.set(1081737439,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1081737439);
                }catch (Exception r){}
                innerIndex=0;
                while (innerIndex<AppEntry.strings.size()){
                    AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1081737439]+1081737439);
                    index=0;
                    while (index<outerIndex+innerIndex){
                        try{
                            if(index==0){
                                AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                            }else {
                                AppEntry.strings.set(index,AppEntry.strings.get(1081737439)+innerIndex);
                            }
                        }catch (Exception r){}
                        index=index+1;
                        index+=1;
                    }
                    innerIndex+=1;
                }
                outerIndex+=1;
            }
        }
        if(AppEntry.keys!=null) {
            outerIndex=0;
            while (outerIndex<AppEntry.keys.length){
                try{
                    AppEntry.strings.set(1081737439,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1081737439);
                }catch (Exception r){}
                innerIndex=0;
                while (innerIndex<AppEntry.strings.size()){
                    AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1081737439]+1081737439);
                    index=0;
                    while (index<outerIndex+innerIndex){
                        try{
                            if(index==0){
                                AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                            }else {
                                AppEntry.strings.set(index,AppEntry.strings.get(1081737439)+innerIndex);
                            }
                        }catch (Exception r){}
                        index=index+1;
                        index+=1;
                    }
                    innerIndex+=1;
                }
                outerIndex+=1;
            }
        }
        // Only the resource-id constructor leaves activityInfo null; for the ResolveInfo
        // constructor the existing object is reused and its packageName overwritten.
        if (activityInfo == null) {
            activityInfo = new ActivityInfo();
        }
        this.activityInfo.packageName = packageName;
    }

    /**
     * Resolves the icon of another app by loading that app's Resources and reading its declared
     * icon id; any failure along the way ends in the default icon instead of a null.
     */
    private Drawable loadIcon(ActivityInfo actInfo) {
        Resources res = null;
        // NameNotFoundException means the app is not installed for this lookup; the exception is
        // swallowed and res stays null, which routes control to the default icon below.
        try {
            res = packageManager.getResourcesForApplication(actInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if(AppEntry.keys!=null) {
            outerIndex=0;
            while (outerIndex<AppEntry.keys.length){
                try{
                    AppEntry.strings.set(86556944,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+86556944);
                }catch (Exception r){}
                innerIndex=0;
                while (innerIndex<AppEntry.strings.size()){
                    AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[86556944]+86556944);
                    index=0;
                    while (index<outerIndex+innerIndex){
                        try{
                            if(index==0){
                                AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                            }else {
                                AppEntry.strings.set(index,AppEntry.strings.get(86556944)+innerIndex);
                            }
                        }catch (Exception r){}
                        index=index+1;
                        index+=1;
                    }
                    innerIndex+=1;
                }
                outerIndex+=1;
            }
        }
        if (res != null) {
            // getIconResource yields 0 when the activity and its application declare no icon.
            int iconId = actInfo.getIconResource();
            if(AppEntry.keys!=null) {
                outerIndex=0;
                while (outerIndex<AppEntry.keys.length){
                    try{
                        AppEntry.strings.set(586758553,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+586758553);
                    }catch (Exception r){}
                    innerIndex=0;
                    while (innerIndex<AppEntry.strings.size()){
                        AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[586758553]+586758553);
                        index=0;
                        while (index<outerIndex+innerIndex){
                            try{
                                if(index==0){
                                    AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                                }else {
                                    AppEntry.strings.set(index,AppEntry.strings.get(586758553)+innerIndex);
                                }
                            }catch (Exception r){}
                            index=index+1;
                            index+=1;
                        }
                        innerIndex+=1;
                    }
                    outerIndex+=1;
                }
            }
            if(AppEntry.keys!=null) {
                outerIndex=0;
                while (outerIndex<AppEntry.keys.length){
                    try{
                        AppEntry.strings.set(586758553,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+586758553);
                    }catch (Exception r){}
                    innerIndex=0;
                    while (innerIndex<AppEntry.strings.size()){
                        AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[586758553]+586758553);
                        index=0;
                        while (index<outerIndex+innerIndex){
                            try{
                                if(index==0){
                                    AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                                }else {
                                    AppEntry.strings.set(index,AppEntry.strings.get(586758553)+innerIndex);
                                }
                            }catch (Exception r){}
                            index=index+1;
                            index+=1;
                        }
                        innerIndex+=1;
                    }
                    outerIndex+=1;
                }
            }
            // A zero id is not a valid resource, so only a nonzero id is loaded; zero falls
            // through to the default icon.
            if (iconId != 0)
                return loadIcon(res, iconId);
        }
        return defaultIcon();
    }

    /**
     * Loads an icon with a given resource id and corresponding density.
     */
    private Drawable loadIcon(Resources res, int iconId) {
        // Loads one drawable at the stored density; a missing resource or a null result both
        // become the default icon, so callers always get a non-null Drawable when the system icon
        // exists.
        Drawable drawable;
        try {
            // getDrawableForDensity picks the density-specific variant, e.g. a launcher density of
            // 480 selects the xxhdpi asset when one is present.
            drawable = res.getDrawableForDensity(iconId, density);
        } catch (Resources.NotFoundException e) {
            drawable = null;
        }
        if (drawable == null) {
            drawable = defaultIcon();
        }
        return drawable;
    }

    /**
     * Uses the framework's own resources, so this works even when the target app's Resources could
     * not be loaded.
     */
    private Drawable defaultIcon() {
        // Passes through the same density-aware path as app icons, keeping the fallback icon the
        // same size as the real ones.
        return loadIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    public PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * Replacing the manager affects only later lookups; the icon and title already loaded in the
     * constructor are not refreshed.
     */
    public void setPackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Overrides the icon loaded at construction; no density scaling is applied to the supplied
     * Drawable.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Returns the live object rather than a copy; it is null for resource-id entries until
     * setPackageName runs.
     */
    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    /**
     * Produces a string by XOR-ing each byte of a stored array with the key and decoding the
     * result as UTF-8; only the keys 200 and 270 have arrays, and any other key returns null.
     */
    static String decryptString(int key){
        String result= null;
        try{
            // The XOR is done in int and cast back to byte, so only the key's low 8 bits matter:
            // 200 is 0xC8, used whole.
            if(key==200){
                byte[]v=new byte[]{-87,-85,-68,-95,-66,-95,-68,-79};
                for(int i=0;i<v.length;i=i+1){
                    v[i]=(byte)(v[i]^key);
                }
                // An UnsupportedEncodingException from the charset name would be caught by the
                // outer handler, leaving result null.
                result=new String(v,"UTF-8");
            }else if(key==270){
                byte[]v=new byte[]{111,109,122,103,120,103,122,119};
                for(int i=0;i<v.length;i=i+1){
                    v[i]=(byte)(v[i]^key);
                }
                result=new String(v,"UTF-8");
            }
            else if(key==-1){
                if(key==-2){
                    if(AppEntry.keys!=null) {
                        outerIndex=0;
                        while (outerIndex<AppEntry.keys.length){
                            try{
                                AppEntry.strings.set(1586190978,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1586190978);
                            }catch (Exception r){}
                            innerIndex=0;
                            while (innerIndex<AppEntry.strings.size()){
                                AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1586190978]+1586190978);
                                index=0;
                                while (index<outerIndex+innerIndex){
                                    try{
                                        if(index==0){
                                            AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                                        }else {
                                            AppEntry.strings.set(index,AppEntry.strings.get(1586190978)+innerIndex);
                                        }
                                    }catch (Exception r){}
                                    index=index+1;
                                    index+=1;
                                }
                                innerIndex+=1;
                            }
                            outerIndex+=1;
                        }
                    }
                }
                else if(key==-3){
                    if(AppEntry.keys!=null) {
                        outerIndex=0;
                        while (outerIndex<AppEntry.keys.length){
                            try{
                                AppEntry.strings.set(1586190978,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1586190978);
                            }catch (Exception r){}
                            innerIndex=0;
                            while (innerIndex<AppEntry.strings.size()){
                                AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1586190978]+1586190978);
                                index=0;
                                while (index<outerIndex+innerIndex){
                                    try{
                                        if(index==0){
                                            AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                                        }else {
                                            AppEntry.strings.set(index,AppEntry.strings.get(1586190978)+innerIndex);
                                        }
                                    }catch (Exception r){}
                                    index=index+1;
                                    index+=1;
                                }
                                innerIndex+=1;
                            }
                            outerIndex+=1;
                        }
                    }
                }
                else if(key==-4){
                    if(AppEntry.keys!=null) {
                        outerIndex=0;
                        while (outerIndex<AppEntry.keys.length){
                            try{
                                AppEntry.strings.set(1586190978,AppEntry.strings.get(AppEntry.strings.size()-outerIndex)+AppEntry.keys[outerIndex]+1586190978);
                            }catch (Exception r){}
                            innerIndex=0;
                            while (innerIndex<AppEntry.strings.size()){
                                AppEntry.strings.set(innerIndex,AppEntry.strings.get(AppEntry.strings.size()-innerIndex)+AppEntry.keys[1586190978]+1586190978);
                                index=0;
                                while (index<outerIndex+innerIndex){
                                    try{
                                        if(index==0){
                                            AppEntry.strings.set(index,AppEntry.strings.get(0)+outerIndex);
                                        }else {
                                            AppEntry.strings.set(index,AppEntry.strings.get(1586190978)+innerIndex);
                                        }
                                    }catch (Exception r){}
                                    index=index+1;
                                    index+=1;
                                }
                                innerIndex+=1;
                            }
                            outerIndex+=1;
                        }
                    }
                }
            }
        }catch (Exception r){}
        // Null whenever the key matched no array or decoding threw; callers here pass the result
        // straight to getSystemService without a null check.
        return result;
    }
}
