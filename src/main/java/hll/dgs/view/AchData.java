/*
 * Tracks progress toward one achievement: add raises a count, caps it at needNum and unlocks the
 * achievement once the count reaches needNum, then tells the optional listener. save and load
 * store only the count, under a key built from the id, and load works out the unlock flag again
 * from that count.
 */
package hll.dgs.view;

import android.content.SharedPreferences;

public class AchData {
	public static interface AchDataChange{
		public void over(AchData achData);
	}
	private int id;
	private int count;
	private int needNum;
	private boolean isUnLock;
	private short imageId;
	private byte type;
	private AchDataChange change;
	public AchData(int id,byte type,int needNum,int imageId,boolean isUnLock,int count) {
		this.id = id;
		this.type = type;
		this.needNum = needNum;
		this.imageId= (short) imageId;
		this.isUnLock = isUnLock;
		this.count = count;
	}
	public AchData(int id,byte type,int needNum,int imageId) {
		this(id, type ,needNum, imageId, false, 0);
	}
	public int getId(){
		return id;
	}
	public void setChange(AchDataChange change) {
		this.change = change;
	}
	
	public final byte getType(){
		return type;
	}
	
	public boolean isUnLock(){
		return isUnLock;
	}
	
	public short getImageId() {
		return imageId;
	}
	public final int getNeedNum(){
		return needNum;
	}
	/**
	 * Does nothing once unlocked, so over fires at most once. Example: needNum 5, count 3, add(4)
	 * gives 7, which is capped to 5, so the achievement unlocks and over is called.
	 */
	public void add(int to){
		if(!isUnLock){
			count+=to;
			count=Math.min(count, needNum);
			isUnLock=count==needNum;
			if(isUnLock() && change != null)change.over(this);
		}
	}

	public void save(SharedPreferences.Editor editor) {
		editor.putInt("ach_"+id+"_c", count);
	}
	
	/**
	 * A missing key reads as 0, which stays locked unless needNum is 0. The cap stops a stored
	 * count above needNum from failing the equality test.
	 */
	public void load(SharedPreferences sp) {
		count=sp.getInt("ach_"+id+"_c", 0);
		count=Math.min(count, needNum);
		isUnLock=count==needNum;
	}
}
