/*
 * Builds the main menu layer, centred on the screen. A vertical column holds four buttons: start
 * opens GameRank with a fade, help and about open system dialogs, and quit calls
 * MainActivity.exitGame. Sound and music toggles, an achievements button and a shop button sit at
 * fixed positions. Achievements pushes an AchLayer scene built from GameData's shared achievement
 * array. The shop pushes a GameShopList whose handler pops it again. Building the menu also
 * switches the music: track 1 is removed, and track 0 is created, then looped and started once it
 * is prepared.
 */
package hll.dgs.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import game.data.GD;

import hll.dgs.item.MusicItem;
import hll.dgs.item.SoundItem;
import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;
import hll.dgs.main.MainActivity;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.transitions.FadeTransition;

public class GameMenu extends YKLayer {
	YKMenu menu;
	XYMenuItem shop;
	public GameMenu() {
		setPosition(getWidth()/2, getHeight()/2);
		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		YKSprite sprite=YKSprite.getSSprite(GD.中途菜单_中途菜单按钮底图);
		addChild(sprite);
		menu=new YKMenu();
		addChild(menu);
		menu.setPosition(0, 0);
		XYMenuItem item;
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_开始), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				Scene scene=Scene.node(new GameRank());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, scene, 0xff000000));
			}
		});
		menu.addChild(item);
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_帮助), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				helpGame();
			}
		});
		menu.addChild(item);
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_关于), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				aboutGame();
			}
		});
		menu.addChild(item);
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_退出), YKImage.getSImageForID(GD.中途菜单_遮罩));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				MainActivity.instance.exitGame();
			}
		});
		menu.addChild(item);
		// Runs while only the four main buttons are in the menu. The toggles, shop and
		// achievements item are added afterwards with their own explicit positions.
		menu.alignItemsVertically(Tools.scaleSzieY(33));
		
		SoundItem soundMenuItem=new SoundItem();
		soundMenuItem.setPosition(Tools.scaleSzieX(-295), Tools.scaleSzieY(-190));
		MusicItem musicMenuItem=new MusicItem();
		musicMenuItem.setPosition(Tools.scaleSzieX(-382), Tools.scaleSzieY(-193));
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.成就_成就按钮), YKImage.getSImageForID(GD.成就_成就按钮按下));
		item.setPosition(Tools.scaleSzieX(352), Tools.scaleSzieY(-167));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode node) {
				AchLayer.Setting setting=new AchLayer.Setting();
				setting.img_bg=GD.成就_底;
				setting.img_exit=GD.成就_退出;
				setting.img_lockbg=GD.成就_遮罩;
				setting.img_lock=GD.成就_锁;
				// Passes GameData's array itself, which AchLayer sorts in place by id.
				setting.datas=GameData.getInstace().datas;
				Scene scene=Scene.node(new AchLayer(setting));
				// Pushed with a fade rather than replacing this scene, so the exit button's
				// popScene returns to this menu.
				YKDirector.sharedDirector().push(FadeTransition.transition(1,scene, 0xff000000));
			}
		});
		
		shop=new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_商城图标), YKImage.getSImageForID(GD.游戏ui_商城图标));
		shop.setPosition(Tools.scaleSzieX(352), Tools.scaleSzieY(167));
		shop.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode node) {
				Scene scene=Scene.node(new GameShopList(new ShopHandler() {
					@Override
					public void handler() {
						YKDirector.sharedDirector().popScene();
					}
				}));
				// Pushed without a transition. The handler's popScene brings this menu back with
				// its state kept.
				YKDirector.sharedDirector().push(scene);
			}
		});
		menu.addChild(shop);
		menu.addChild(soundMenuItem);
		menu.addChild(musicMenuItem);
		menu.addChild(item);
		YKMusicManage.sharedScheduler().remove((short) 1);
		YKMusicManage.Music music=YKMusicManage.sharedScheduler().creat((short) 0, YKDirector.sharedDirector().getActivity(), 0);
		music.setOnPreparedMusicListener(new YKMusicManage.Music.OnPreparedMusicListener() {
			@Override
			public void onPrepared(YKMusicManage.Music music) {
				// Looping and starting wait for the prepared callback; prepare is called only
				// after this listener is set.
				music.setLoop(true);
				music.start();
			}
		});
		music.prepare();
	}
	
	@Override
	public boolean onTouchBack() {
		// The confirm button finishes the activity and the second button only cancels the dialog.
		// Returning true marks the back key as handled.
		AlertDialog dialog=new AlertDialog.Builder(YKDirector.sharedDirector().getActivity()).create();
		dialog.setMessage("确定退出游戏?");
		dialog.setButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				YKDirector.sharedDirector().getActivity().finish();
			}
		});
		dialog.setButton2("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialog.setTitle("退出");
		dialog.show();
		return true;
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}
	
	@Override
	public void onExit() {
		super.onExit();
		// Removes every loaded image, not just this layer's, so whatever scene follows loads its
		// own images again.
		YKImage.removeAllImage();
	}
	
	public void aboutGame(){
		AlertDialog dialog=new AlertDialog.Builder(YKDirector.sharedDirector().getActivity()).create();
		dialog.setTitle("关于");
		dialog.setMessage("");
		dialog.setButton("确认", (DialogInterface.OnClickListener)null);
		dialog.show();
	}
	
	/**
	 * Static, unlike aboutGame, so it can be called without a GameMenu instance.
	 */
	public static void helpGame(){
		AlertDialog dialog=new AlertDialog.Builder(YKDirector.sharedDirector().getActivity()).create();
		dialog.setTitle("帮助");
		dialog.setMessage("");
		dialog.setButton("确认", (DialogInterface.OnClickListener)null);
		dialog.show();
	}
}
