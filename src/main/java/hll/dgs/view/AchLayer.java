/*
 * Builds a full-screen achievements scene. It draws a background, sorts the achievements by id and
 * places them in columns of two on one node that scrolls sideways, and adds an exit button that
 * pops the scene. A touch down records the start point. Each move drags the node by the x change,
 * and move clamps the node so the strip can't scroll past either end. An unlocked achievement
 * shows its own image; a locked one shows the lock background with a lock icon on it.
 */
package hll.dgs.view;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Comparator;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.menu.YKMenuItem;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.type.Image;
import kxyfyh.yk.type.YKPointF;

public class AchLayer extends YKLayer {
	public static class Setting{
		public short img_bg;
		public short img_lockbg;
		public short img_lock;
		public short img_exit;
		public AchData [] datas;
	}
	YKNode node;
	float sx;
	float ex;
	boolean isDown;
	YKPointF lastP;
	Setting setting;
	public AchLayer(Setting setting) {
		this.setting=setting;
		isRegisterWithTouch=true;
		this.node=new YKNode();
		node.setPosition(0, 0.5f);
		node.setPosition(0, getHeight()/2);
		sx=Tools.SCREEN_WIDTH_H;
		YKSprite sprite=new YKSprite(YKImage.getSImageForID(setting.img_bg));
		sprite.setPosition(Tools.SCREEN_WIDTH_H, Tools.SCREEN_HEIGHT_H);
		addChild(sprite);
		addChild(node);
		float colWidth=Tools.scaleSzieX(270);
		
		// Sorts the caller's array in place, so the shared array stays in ascending id order after
		// this scene is built.
		Arrays.sort(setting.datas, new Comparator<AchData>() {
			@Override
			public int compare(AchData arg0, AchData arg1) {
				return arg0.getId()-arg1.getId();
			}
		});
		// Starts one column width to the left, so the first pass of the loop puts the first column
		// at a scaled x of 150.
		float colX=-colWidth+Tools.scaleSzieX(150);
		int num=0;
		// two achievements per column
		while (num<setting.datas.length) {
			colX+=colWidth;
			for (int i = 0; i < 2 && num<setting.datas.length; i++) {
				AchData data= setting.datas[num++];
				// Within a column, the first achievement sits at a scaled y of -60 and the second
				// at 120, relative to the scrolling node.
				addact(data,colX,((i%2==0)?Tools.scaleSzieY(-60):Tools.scaleSzieY(120)));
			}
		}
		
		node.setContentSize(colX, getHeight());
		sx=0;
		// ex is the furthest the strip may scroll left: the last column's x, minus the screen
		// width, plus a scaled 150 margin.
		ex=colX-Tools.SCREEN_WIDTH+Tools.scaleSzieX(150);
		
		Image image=YKImage.getSImageForID(setting.img_exit);
		YKMenuItem item=new YKMenuItem(image	, image);
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode node) {
				onTouchBack();
			}
		});
		item.setPosition(Tools.scaleSzieX(427),Tools.scaleSzieY(-240));
		item.setAnchorPoint(1, 0);
		YKMenu menu=new YKMenu();
		menu.addChild(item);
		menu.setPosition(getWidth()/2, getHeight()/2);
		addChild(menu);
	}
	
	@Override
	public void onExit() {
		recycleImage(this);
		super.onExit();
	}
	
	private void addact(AchData data,float x,float y){
		if(data.isUnLock()){
			YKSprite sprite=new YKSprite(YKImage.getSImageForID(data.getImageId()));
			sprite.setPosition(x, y);
			node.addChild(sprite);
		}else{
			YKSprite sprite=new YKSprite(YKImage.getSImageForID(setting.img_lockbg));
			sprite.setPosition(x, y);
			YKSprite yk=new YKSprite(YKImage.getSImageForID(setting.img_lock));
			yk.setPosition(Tools.scaleSzieX(122), Tools.scaleSzieX(70));
			sprite.addChild(yk);
			node.addChild(sprite);
		}
	}
	
	/**
	 * Keeps the node's x between -ex and 0. The int cast drops any fraction of a pixel.
	 */
	private void move(float dx){
		float x=node.getPositionX()+dx;
		if(x>0){
			x=0;
		}else if(x<-ex){
			x=-ex;
		}
		node.setPosition((int)x, node.getPositionY());
	}
	@Override
	public boolean onTouchDown(MotionEvent event) {
		// Only the first down sets lastP, so a repeated down event doesn't restart the drag from a
		// new point.
		if(!isDown){
			isDown=true;
			lastP=new YKPointF(event.getX(), event.getY());
		}
		return true;
	}
	@Override
	public boolean onTouchMove(MotionEvent event) {
		// Moves that come with no recorded down are ignored, because lastP would be unset.
		if(!isDown)return false;
		YKPointF p=new YKPointF(event.getX(), event.getY());
		float px=p.x-lastP.x;
		move(px);
		lastP=p;
		return true;
	}
	@Override
	public boolean onTouchUp(MotionEvent event) {
		if(isDown){
			isDown=false;
			return super.onTouchUp(event);
		}
		return false;
	}
	
	@Override
	public boolean onTouchBack() {
		YKDirector.sharedDirector().popScene();
		return true;
	}
}
