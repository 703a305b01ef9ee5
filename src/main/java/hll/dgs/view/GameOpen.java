/*
 * Shows the title screen: a background, a title, two looping figure animations and a start button
 * that appears after a delay. The constructor also preloads the sound effects and starts the
 * background music once it is prepared. The start button replaces the scene with GameMenu through
 * a 1 s fade to black. Every frame is clipped to a fixed rectangle, and on exit the whole image
 * cache is cleared.
 */
package hll.dgs.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import game.data.GD;

import hll.dgs.item.XYMenuItem;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.node.AnimationData;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.transitions.FadeTransition;

public class GameOpen extends YKLayer{

	RectF rect = new RectF(0,Tools.SCREEN_HEIGHT_H-Tools.scaleSzieY(-240),Tools.SCREEN_WIDTH,Tools.SCREEN_HEIGHT_H-Tools.scaleSzieY(240));
	public GameOpen(){
		
		// Centring the layer puts child positions relative to the screen centre. For example, the
		// title at scaled (0, -120) sits above the middle.
		setPosition(getWidth()/2, getHeight()/2);
		
		
		YKSprite yks = YKSprite.getSSprite(GD.开机动画_开机背景);
		addChild(yks);
		
		yks = YKSprite.getSSprite(GD.title5);
		yks.setPosition(0, Tools.scaleSzieY(-120));
		addChild(yks);
		
		
		// Both figures share one loaded AnimationData and differ only in the sequence index given
		// to AniAction, 0 for the first and 1 for the second.
		AnimationData renwu = AnimationData.loadAnimation(GD.ANI_开机人物动画);
		YKAnimation yka = new YKAnimation(renwu);
		yka.setPosition(Tools.scaleSzieX(300), Tools.scaleSzieY(180));
		yka.runAction(YKAnimation.AniAction.action(0,-1));
		addChild(yka);
		
		yka = new YKAnimation(renwu);
		yka.setPosition(Tools.scaleSzieX(-350), Tools.scaleSzieY(195));
		addChild(yka);
		yka.runAction(YKAnimation.AniAction.action(1,-1));
		
		XYMenuItem start_开始 = new XYMenuItem(
				YKImage.getSImageForID(GD.开机动画_开始), 
				YKImage.getSImageForID(GD.开机动画_开始遮罩));
		start_开始.setPosition(0, Tools.scaleSzieY(120));
		start_开始.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				Scene s = Scene.node(new GameMenu());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
			}
		});
		YKMenu menu = new YKMenu();
		menu.addChild(start_开始);
		addChild(menu,3);
		// The button starts hidden and fully transparent. After 1.5 s it becomes visible and then
		// fades in over 1 s, so it is fully shown about 2.5 s after construction.
		start_开始.setVisible(false);
		start_开始.setOpacity(0);
		start_开始.runAction(Sequence.actions(
				DelayTime.action(1.5f),
				CallFunR.action(new CallFunR.Run() {
					
					@Override
					public void start(YKNode node) {
						start_开始.setVisible(true);
						
					}
				}),
				FadeIn.action(1.0f)
				));
		
		// The bound is inclusive, so sound IDs 0 through 26 are loaded, 27 in all.
		for(short i=0;i<=26;i++){
			YKSoundManage.sharedScheduler().load(i);
		}
		
		YKMusicManage.Music music = YKMusicManage.sharedScheduler().
				creat((short)0, YKDirector.sharedDirector().getActivity(), 0);
		music.setOnPreparedMusicListener(new YKMusicManage.Music.OnPreparedMusicListener() {
			
			@Override
			public void onPrepared(YKMusicManage.Music music) {
				music.setLoop(true);
				music.start();
			}
		});
		// Playback begins only when the listener reports the track prepared, and looping is
		// switched on before start.
		music.prepare();
		
	}
	
	public boolean onTouchDown(MotionEvent event){
		
		
		
		return true;
	}
	
	public boolean onTouchMove(MotionEvent event){
		
		
		return true;
	}
	
	@Override
	public void visit(Canvas canvas){
		
		// Every draw of this layer and its children is limited to rect, which is computed once
		// from the screen size when the layer is created.
		canvas.clipRect(rect);
		super.visit(canvas);
	}
	@Override
	public void onEnter(){
		super.onEnter();
		
		
	
	}
	@Override
	public void onExit() {
		super.onExit();
		// All cached images are released, not just this screen's, so the next scene loads what it
		// needs again.
		YKImage.removeAllImage();
	}
}
