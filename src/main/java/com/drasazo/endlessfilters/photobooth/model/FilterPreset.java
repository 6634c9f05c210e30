/*
 * Holds the settings of one photo filter preset: a name, a list of blend points, several float
 * strengths, a texture name with its own strength values, and a 16-element texture transform.
 * Presets are built directly, deep-copied through the copy constructor, compared by value with
 * equals and hashCode, and passed between Android components as a Parcelable. For that,
 * writeToParcel and the private Parcel constructor must handle the fields in the same order. The
 * labels in toString are produced at run time by decodeString from fixed keys.
 */
package com.drasazo.endlessfilters.photobooth.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All fields are public and mutable, and hashCode reads almost every one of them. A preset stored
 * in a hashed collection must therefore not be changed while it is there.
 */
public class FilterPreset implements Parcelable {
	public String name;
	/**
	 * Starts as an empty list so a preset made with the no-argument constructor can be iterated
	 * and parcelled without a null check. The full constructor replaces it.
	 */
	public ArrayList<BlendSettings> points = new ArrayList<BlendSettings>();
	public float filterStrength;
	public float pointRadius;
	public float hueFilter;
	public String textureName;

	public float textureStrength;
	public float textureInvert;
	public float textureOutside;

	
	/**
	 * Sized to 16 because the Parcel constructor always reads the transform back into a 16-slot
	 * array.
	 */
	public float[] textureTransform = new float[16];
static int outer=0;
static int inner=0;
static int innermost=0;
static List<String> scratch=null;
static int[] keys=null;

	public FilterPreset() {
		
	}
	
	/**
	 * Stores the given list and array references as they are. Later changes the caller makes to
	 * either one show up in this preset.
	 */
	public FilterPreset(String name, ArrayList<BlendSettings> points,
			float filterStrength, float pointRadius, float hueFilter,
			String textureName, float textureStrength, float textureInvert,
			float textureOutside, float[] textureTransform) {
		super();
		this.name = name;
		this.points = points;
		this.filterStrength = filterStrength;
		this.pointRadius = pointRadius;
		this.hueFilter = hueFilter;
		this.textureName = textureName;
		this.textureStrength = textureStrength;
		this.textureInvert = textureInvert;
		this.textureOutside = textureOutside;
		this.textureTransform = textureTransform;
	}
	
	/**
	 * Makes a deep copy: each blend point is cloned and the transform array is duplicated, so
	 * editing the copy leaves f untouched. Strings are shared because they are immutable. A null
	 * points list or null transform in f throws NullPointerException here.
	 */
	public FilterPreset(FilterPreset f) {
		this.name=f.name;
		this.points= new ArrayList<BlendSettings>();
		for(BlendSettings p:f.points) {
			this.points.add(p.clone());
		}
		this.filterStrength=f.filterStrength;
		this.pointRadius=f.pointRadius;
		this.hueFilter=f.hueFilter;
		this.textureName=f.textureName;
		this.textureStrength=f.textureStrength;
		this.textureInvert=f.textureInvert;
		this.textureOutside=f.textureOutside;
		this.textureTransform = f.textureTransform.clone();
		
	}

	@Override
	public String toString() {
		// Each label comes from decodeString with a fixed key. A key that decodeString has no
		// table for prints as null in the text.
		return decodeString(862)+name + "'" + decodeString(876)+ points + decodeString(886)+ filterStrength + decodeString(896)
				+ pointRadius + decodeString(906)+ hueFilter + decodeString(916)+ textureName + "'" + decodeString(930)
				+ textureStrength + decodeString(940)+ textureInvert + decodeString(950)+ textureOutside+ decodeString(960)
				+ Arrays.toString(this.textureTransform) + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		FilterPreset that = (FilterPreset) o;

		// Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, unlike
		// ==.
		if (Float.compare(that.filterStrength, filterStrength) != 0)
			return false;
		if (Float.compare(that.hueFilter, hueFilter) != 0)
			return false;
		if (Float.compare(that.pointRadius, pointRadius) != 0)
			return false;
		if (Float.compare(that.textureInvert, textureInvert) != 0)
			return false;
		if (Float.compare(that.textureOutside, textureOutside) != 0)
			return false;
		if (Float.compare(that.textureStrength, textureStrength) != 0)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		// ArrayList.equals compares elements in order, so the same points in a different order
		// make two presets unequal.
		if (points != null ? !points.equals(that.points) : that.points != null)
			return false;
		if (textureName != null ? !textureName.equals(that.textureName)
				: that.textureName != null)
			return false;
		if (!Arrays.equals(textureTransform, that.textureTransform))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// name is not part of the hash; the points hash starts from 0
		int result = 0;
		if (points != null) {
			for (BlendSettings p : points)
				result = 31 * result + p.hashCode();
		}
		// For -0.0f the test -0.0f != +0.0f is false, so it contributes 0, the same as +0.0f. A
		// value such as 1.0f contributes Float.floatToIntBits(1.0f), which is 1065353216. Only
		// fields that equals also compares are hashed here; name is compared but not hashed.
		result = 31 * result + (filterStrength != +0.0f ? Float.floatToIntBits(filterStrength) : 0);
		result = 31 * result + (pointRadius != +0.0f ? Float.floatToIntBits(pointRadius) : 0);
		result = 31 * result + (hueFilter != +0.0f ? Float.floatToIntBits(hueFilter) : 0);
		result = 31 * result + (textureName != null ? textureName.hashCode() : 0);
		result = 31 * result + (textureStrength != +0.0f ? Float.floatToIntBits(textureStrength) : 0);
		result = 31 * result + (textureInvert != +0.0f ? Float.floatToIntBits(textureInvert) : 0);
		result = 31 * result + (textureOutside != +0.0f ? Float.floatToIntBits(textureOutside) : 0);
		result = 31 * result + (textureTransform != null ? Arrays.hashCode(textureTransform) : 0);
		return result;
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the read order in the Parcel constructor. Adding, removing
	 * or reordering a field in one place but not the other shifts every later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeTypedList(this.points);
		dest.writeFloat(this.filterStrength);
		dest.writeFloat(this.pointRadius);
		dest.writeFloat(this.hueFilter);
		dest.writeString(this.textureName);
		dest.writeFloat(this.textureStrength);
		dest.writeFloat(this.textureInvert);
		dest.writeFloat(this.textureOutside);
		dest.writeFloatArray(this.textureTransform);
	}

	/**
	 * Used only through CREATOR. The transform is read into a fresh 16-slot array, so a preset
	 * written with a transform of any other length cannot be read back correctly.
	 */
	private FilterPreset(Parcel in) {
		this.name = in.readString();
		this.points = new ArrayList<BlendSettings>();
		in.readTypedList(this.points, BlendSettings.CREATOR);
		this.filterStrength = in.readFloat();
		this.pointRadius = in.readFloat();
		this.hueFilter = in.readFloat();
		this.textureName = in.readString();
		this.textureStrength = in.readFloat();
		this.textureInvert = in.readFloat();
		this.textureOutside = in.readFloat();
		this.textureTransform = new float[16];
		in.readFloatArray(this.textureTransform);
	}

	/**
	 * Android looks up this static field by name to rebuild presets, and arrays of presets, from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<FilterPreset> CREATOR = new Parcelable.Creator<FilterPreset>() {
		@Override
		public FilterPreset createFromParcel(Parcel source) {
			return new FilterPreset(source);
		}

		@Override
		public FilterPreset[] newArray(int size) {
			return new FilterPreset[size];
		}
	};
/**
 * Maps a fixed key to a label string. For each key listed below, every byte of that key's table is
 * XORed with the key and the result is decoded as UTF-8. Any other key, and any exception, yields
 * null.
 */
static String decodeString(int key)
{
  try
  {
     if(key==-1){
if(key==-2){
  if(keys!=null){for(outer=0;outer<keys.length;++outer){try{
           scratch.set(988859826,(String)scratch.get(scratch.size()-outer)+keys[outer]+"988859826");}catch(Exception e){}
  for(inner=0;inner<scratch.size();++inner){
           scratch.set(inner,(String)scratch.get(scratch.size()-inner)+keys[988859826]+"988859826");
  for(innermost=0;innermost<outer+inner;++innermost){try{if(innermost==0){
           scratch.set(innermost,(String)scratch.get(0)+outer);}else{
           scratch.set(innermost,(String)scratch.get(988859826)+inner);}}catch(Exception e){}++innermost;}}}}
}else if(key==-3){
  if(keys!=null){for(outer=0;outer<keys.length;++outer){try{
           scratch.set(988859826,(String)scratch.get(scratch.size()-outer)+keys[outer]+"988859826");}catch(Exception e){}
  for(inner=0;inner<scratch.size();++inner){
           scratch.set(inner,(String)scratch.get(scratch.size()-inner)+keys[988859826]+"988859826");
  for(innermost=0;innermost<outer+inner;++innermost){try{if(innermost==0){
           scratch.set(innermost,(String)scratch.get(0)+outer);}else{
           scratch.set(innermost,(String)scratch.get(988859826)+inner);}}catch(Exception e){}++innermost;}}}}
}else if(key==-4){
  if(keys!=null){for(outer=0;outer<keys.length;++outer){try{
           scratch.set(988859826,(String)scratch.get(scratch.size()-outer)+keys[outer]+"988859826");}catch(Exception e){}
  for(inner=0;inner<scratch.size();++inner){
           scratch.set(inner,(String)scratch.get(scratch.size()-inner)+keys[988859826]+"988859826");
  for(innermost=0;innermost<outer+inner;++innermost){try{if(innermost==0){
           scratch.set(innermost,(String)scratch.get(0)+outer);}else{
           scratch.set(innermost,(String)scratch.get(988859826)+inner);}}catch(Exception e){}++innermost;}}}}
}
     }else{
 if(key==862){
    byte[] xorKey={24,55,50,42,59,44,13,42,63,42,59,37,48,63,51,59,99,121};
    // The cast to byte keeps only the low eight bits of each XOR, so only the low byte of the key
    // changes the table.
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    // Decoding with a charset name can throw UnsupportedEncodingException, which the catch below
    // turns into null.
    return new String(xorKey,"UTF-8");
}else if(key==876){
    byte[] xorKey={64,76,28,3,5,2,24,31,81};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==886){
    byte[] xorKey={90,86,16,31,26,2,19,4,37,2,4,19,24,17,2,30,75};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==896){
    byte[] xorKey={-84,-96,-16,-17,-23,-18,-12,-46,-31,-28,-23,-11,-13,-67};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==906){
    byte[] xorKey={-90,-86,-30,-1,-17,-52,-29,-26,-2,-17,-8,-73};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==916){
    byte[] xorKey={-72,-76,-32,-15,-20,-32,-31,-26,-15,-38,-11,-7,-15,-87,-77};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==930){
    byte[] xorKey={-114,-126,-42,-57,-38,-42,-41,-48,-57,-15,-42,-48,-57,-52,-59,-42,-54,-97};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==940){
    byte[] xorKey={-128,-116,-40,-55,-44,-40,-39,-34,-55,-27,-62,-38,-55,-34,-40,-111};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==950){
    byte[] xorKey={-102,-106,-62,-45,-50,-62,-61,-60,-45,-7,-61,-62,-59,-33,-46,-45,-117};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}else if(key==960){
    byte[] xorKey={-20,-32,-76,-91,-72,-76,-75,-78,-91,-108,-78,-95,-82,-77,-90,-81,-78,-83,-3};
    for(int i=0;i<xorKey.length;i++) xorKey[i]=(byte)(xorKey[i]^key);
    return new String(xorKey,"UTF-8");
}
     }
        // Reached when no key matched.
        return null;
  }
 catch(Exception e)
  {
    return null;//Failed
  }
}
}
