/*
 * Shows level selection: a scroll that slides and fades in, a back button, a timed-mode button,
 * and three level buttons added from onEnter. Levels two and three are gated by the GameData flags
 * rankTwo and rankThree. A locked level shows a lock sprite, and tapping it starts billing through
 * MainActivity. A successful payment sets the flag and marks ranklock[n][0], saves, and opens
 * RankCho(n); a failed one pops the scene and shows a toast. Unlocked levels open RankCho
 * directly. Most transitions first fade this layer out for 1 s, then replace the scene through a 1
 * s fade to black.
 */
package hll.dgs.view;

import android.widget.Toast;

import game.data.GD;

import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;
import hll.dgs.main.MainActivity;
import hll.dgs.main.PayHandler;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.transitions.FadeTransition;

public class GameRank extends YKLayer {

	YKMenu menu;
	YKMenu menu_back;
	GameData data;	
	public GameRank(){
		
		setPosition(getWidth()/2, getHeight()/2);
		

		
		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		
		// The scroll starts transparent at scaled y=5. After 1 s it moves to y=0 and fades in over
		// the same 1 s.
		YKSprite juanzhou = YKSprite.getSSprite(GD.中途菜单_卷轴);
		juanzhou.setPosition(0, Tools.scaleSzieY(5));
		juanzhou.setOpacity(0);
		juanzhou.runAction(Sequence.actions(
				DelayTime.action(1.0f),
				Spawn.actions(
						MoveTo.action(1.0f, 0, 0), 
						FadeIn.action(1.0f))
		));
		addChild(juanzhou);

		menu_back = new YKMenu();
		XYMenuItem item_退出= new XYMenuItem(
				YKImage.getSImageForID(GD.中途菜单_返回), 
				YKImage.getSImageForID(GD.中途菜单_返回));
		// Offsetting by half the item's size puts its top-right corner at scaled (427, -240) in
		// centre-relative coordinates.
		item_退出.setPosition(Tools.scaleSzieX(427)-item_退出.getWidth()/2, 
				Tools.scaleSzieY(-240)+item_退出.getHeight()/2);
		item_退出.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				Scene s = Scene.node(new GameMenu());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
			}
		});
		menu_back.addChild(item_退出);
		
		XYMenuItem item_次 = new XYMenuItem(
				YKImage.getSImageForID(GD.中途菜单_限时模式), 
				YKImage.getSImageForID(GD.中途菜单_遮罩));
		item_次.setPosition(0, Tools.scaleSzieY(203));
		item_次.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				GameRank.this.runAction(Sequence.actions(
					FadeOut.action(1.0f),
					CallFunR.action(new CallFunR.Run() {
						@Override
						public void start(YKNode node) {
							// The timed mode builds a GameSkill whose first argument comes from
							// Tools.nextInt(3); the other three arguments are fixed.
							Scene s = Scene.node(new GameSkill((byte)Tools.nextInt(3),(byte)0,false,true));
							YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));

						}
					})	
				));
			}
		});
		menu_back.addChild(item_次);
		
		addChild(menu_back,100);
	}
	
	public void addItem(){
		
		menu = new YKMenu();
		
		// The first level has no lock check and opens RankCho(0) straight away.
		XYMenuItem item_进化= new XYMenuItem(
				YKImage.getSImageForID(GD.中途菜单_第一关), 
				YKImage.getSImageForID(GD.中途菜单_第一关));
		
		item_进化.setPosition(Tools.scaleSzieX(-186), 0);
		item_进化.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode node) {
				Scene s = Scene.node(new RankCho((byte)0));
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
			}
		});
		item_进化.setOpacity(0);
		item_进化.runAction(Sequence.actions(
			DelayTime.action(1.5f),
			FadeIn.action(0.5f)
		));
		menu.addChild(item_进化);
		
		XYMenuItem item_自由= new XYMenuItem(
		YKImage.getSImageForID(GD.中途菜单_第二关), 
		YKImage.getSImageForID(GD.中途菜单_第二关));
		item_自由.setPosition(0, 0);
		item_自由.setChickListener(new ChickNode.OnChickListener() {
		
			@Override
			public void onChick(ChickNode node) {
				// The layer fades out for 1 s before the unlock check runs, so the billing prompt
				// appears over a faded screen.
				GameRank.this.runAction(Sequence.actions(
						FadeOut.action(1.0f),
						CallFunR.action(new CallFunR.Run() {
							
							@Override
							public void start(YKNode node) {
								// Billing is started only while rankTwo is false. The result
								// arrives later through PayHandler.
								if (!data.rankTwo) {
									MainActivity.instance.doBilling("019",new PayHandler() {
										
										@Override
										public void handler(boolean hasSuccess) {
											if (hasSuccess) {
												
												data.rankTwo = true;
												data.ranklock[1][0]=true;
												// Both flags are set before save so the unlock
												// persists. The scene change comes after saving.
												data.save();
												Scene s = Scene.node(new RankCho((byte)1));
												YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
												
											}else{
												// A failed payment pops the scene instead of
												// replacing it and shows a "purchase failed" toast.
												YKDirector.sharedDirector().popScene();
												Toast.makeText(MainActivity.instance, "购买失败", Toast.LENGTH_SHORT).show();
											}
										}
									});
									
								}else{
									Scene s = Scene.node(new RankCho((byte)1));
									YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
								}
							}
						})
						
						
				));
		
				
			}
		});
		
		item_自由.setOpacity(0);
		item_自由.runAction(Sequence.actions(
			DelayTime.action(1.5f),
			FadeIn.action(0.5f)
		));
		// The lock is a child of the item, so its scaled offset (42, 30) is relative to the item.
		// It fades in on the same 1.5 s schedule as the item.
		if (!data.rankTwo) {
			YKSprite yks = YKSprite.getSSprite(GD.中途菜单_锁);
			yks.setOpacity(0);
			yks.setPosition(Tools.scaleSzieX(42), Tools.scaleSzieY(30));
			yks.runAction(Sequence.actions(
				DelayTime.action(1.5f),
				FadeIn.action(0.5f)
			));
			item_自由.addChild(yks);
		}
		menu.addChild(item_自由);
		
		XYMenuItem item_急速=new XYMenuItem(
		YKImage.getSImageForID(GD.中途菜单_第三关), 
		YKImage.getSImageForID(GD.中途菜单_第三关));
		item_急速.setPosition(Tools.scaleSzieX(176), 0);
		item_急速.setOpacity(0);
		item_急速.runAction(Sequence.actions(
			DelayTime.action(1.5f),
			FadeIn.action(0.5f)
		));
		item_急速.setChickListener(new ChickNode.OnChickListener() {
		
			@Override
			public void onChick(ChickNode node) {
				GameRank.this.runAction(Sequence.actions(
						FadeOut.action(1.0f),
						CallFunR.action(new CallFunR.Run() {
							
							@Override
							public void start(YKNode node) {
								// This is the same flow as the second level, using rankThree,
								// ranklock[2][0] and RankCho(2).
								if (!data.rankThree) {
									MainActivity.instance.doBilling("020",new PayHandler() {
										
										@Override
										public void handler(boolean hasSuccess) {
											
											if (hasSuccess) {
												data.rankThree = true;
												data.ranklock[2][0]=true;
												data.save();
												Scene s = Scene.node(new RankCho((byte)2));
												YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
											}else{
												YKDirector.sharedDirector().popScene();
												Toast.makeText(MainActivity.instance, "购买失败", Toast.LENGTH_SHORT).show();
											}
											
										}
									});
								}else{
									Scene s = Scene.node(new RankCho((byte)2));
									YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, s, 0xff000000));
								}
								
							}
						})
						
						
				));
				
			}
		});
		if (!data.rankThree) {
			YKSprite yks = YKSprite.getSSprite(GD.中途菜单_锁);
			
			yks.setOpacity(0);
			yks.runAction(Sequence.actions(
					DelayTime.action(1.5f),
					FadeIn.action(0.5f)
				));
			yks.setPosition(Tools.scaleSzieX(42), Tools.scaleSzieY(30));
			item_急速.addChild(yks);
		}
		menu.addChild(item_急速);
		
		
		addChild(menu,10);
		
	}
	@Override
	public void onEnter(){
		super.onEnter();
		registerWithTouch();
		// data has to be loaded here, before addItem, because addItem reads rankTwo and rankThree
		// and the click handlers keep using it.
		data = GameData.getInstace();
		
		menu_back.setOpacity(0);
		menu_back.runAction(Sequence.actions(
				DelayTime.action(1.0f),
			FadeIn.action(1.0f)
				
		));
		addItem();
		
	}
	@Override
	public void onExit() {
		super.onExit();
		
		// Actions are stopped and children removed before the image cache is cleared, so no
		// running animation is left on a removed node.
		stopAllActions();
		removeAllChildren(true);
		YKImage.removeAllImage();
		removeChild(menu, true);
	}
}
