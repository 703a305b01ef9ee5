/*
 * Shows the in-game pause overlay: a translucent full-screen backdrop under a vertical menu for
 * continue, help, exit and shop, plus sound and music toggles. It is built around the GamePlay
 * passed in and acts through that object's toMidMenuEnd, isFirst and defenerID. Exit replaces the
 * whole scene with a new GameMenu. Shop pushes a GameShop scene instead. onEnter fades the
 * backdrop in only while play.isFirst is set, and onExit frees the menu images.
 */
package hll.dgs.view;

import game.data.GD;

import hll.dgs.item.MusicItem;
import hll.dgs.item.SoundItem;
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
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKRect;
import kxyfyh.yk.transitions.FadeTransition;

public class GameMid extends YKLayer {

	YKMenu menu;
	/**
	 * Full-size backdrop filled with semi-transparent black (ARGB alpha 0xc0). It sits under the
	 * menu, which is added at z 100.
	 */
	YKRect rect = new YKRect(0, 0, getWidth(), getHeight(), true, 0xc0000000,0xffffffff);
	GamePlay play;
	
	public GameMid(GamePlay play){
		
		rect.setPosition(0, 0);
		addChild(rect);
		
		this.play = play;
		addItem();

	}
	public void addItem(){
		
		menu = new YKMenu();
		
		XYMenuItem item_继续 = new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_继续游戏), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item_继续.setChickListener(new ChickNode.OnChickListener() {

			@Override
			public void onChick(ChickNode node) {
				// Resuming is deferred by 0.1 s through an action run on this layer rather than
				// called directly inside the click handler.
				GameMid.this.runAction(Sequence.actions(
						DelayTime.action(0.1f), 
						CallFunR.action(new CallFunR.Run() {
							
							@Override
							public void start(YKNode node) {
								play.toMidMenuEnd();//继续
							}
						})
				));
			}
		});
		menu.addChild(item_继续,1);
		
		XYMenuItem item_帮助 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_帮助), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item_帮助.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				helpGame();
				
			}
		});
		menu.addChild(item_帮助,1);
		
		XYMenuItem item_退出 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_退出), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item_退出.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				Scene s = Scene.node(new GameMenu());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
			}
		});
		menu.addChild(item_退出,1);
		XYMenuItem item_商店 = new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_商店), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item_商店.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				// Clearing isFirst makes later onEnter calls skip the backdrop fade. push, unlike
				// the replaceScene used by exit, leaves the current scene on the director's stack
				// beneath the shop.
				play.isFirst=false;
				Scene s = Scene.node(new GameShop(play.defenerID));
				YKDirector.sharedDirector().push(FadeTransition.transition(1.0f, s, 0xff000000));
				
			}
		});
		menu.addChild(item_商店,1);
		SoundItem sound_开 = new SoundItem();
		sound_开.setPosition(Tools.scaleSzieX(-295), Tools.scaleSzieY(-190));
		MusicItem music_开 = new MusicItem();
		music_开.setPosition(Tools.scaleSzieX(-382), Tools.scaleSzieY(-193));

		// Only the four items added so far are stacked, 9 scaled units apart. The sound and music
		// toggles are added afterwards so the alignment does not move them from their explicit
		// positions.
		menu.alignItemsVertically(Tools.scaleSzieX(9));
		menu.addChild(sound_开);
		menu.addChild(music_开);
		
		addChild(menu,100);
		
	}
	
	@Override
	public boolean onTouchBack(){
		
		return true;
	}
	
	@Override
	public void onEnter(){
		super.onEnter();
		
		registerWithTouch();
		
		if (play.isFirst) {
			rect.setOpacity(0);
			rect.runAction(FadeIn.action(0.5f));
		}
	}
	@Override
	public void onExit() {
		super.onExit();

		// Runs after the superclass exit and drops the cached menu images, including the 遮罩 image
		// shared by all four items.
		YKImage.removeImage(GD.中途菜单_开始,GD.中途菜单_帮助,GD.中途菜单_关于,GD.中途菜单_退出,GD.中途菜单_遮罩);
	}
	public void helpGame(){
		GameMenu.helpGame();
	}

}
