/*
 * Builds the end-of-level layer drawn for a GamePlay. It shows a translucent rectangle that fades
 * in, a win or lose banner, the kill count, finish time and money, and buttons to leave, go to the
 * next level or retry. On a win in normal mode (neither timed nor endless) it advances play's rank
 * and level, marks the reached level in play.data and saves. Any win also derives a star count
 * from the hp left. After 0.3 seconds a custom action counts the shown total up to score plus
 * money. addNUM runs before that action is built, because the action writes to str_总分 and stops at
 * num_总分数.
 */
package hll.dgs.view;

import game.data.GD;

import hll.dgs.item.XYMenuItem;
import hll.dgs.main.MainActivity;
import hll.dgs.main.PayHandler;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.action.Action;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKRect;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.transitions.FadeTransition;
import kxyfyh.yk.type.GTString;

public class GameEnd extends YKLayer {
	GamePlay play;
	int num_星星;
	int num_累加器;
	YKMenu menu;
	YKRect rect;
	int num_总分数;
	GTString str_总分;
	boolean isWin;
	boolean is通关;
	public GameEnd(GamePlay play,boolean isWin) {
		rect=new YKRect(0,0,getWidth(),getHeight(),true,0xC0000000,0xffffffff);
		rect.setPosition(0, 0);
		addChild(rect);
		
		this.play=play;
		this.isWin=isWin;
		addChild(YKSprite.getSSprite(GD.游戏ui_暂停菜单));
		YKSprite yks_文字=YKSprite.getSSprite(GD.游戏ui_结束图标);
		yks_文字.setPosition(Tools.scaleSzieX(-2), Tools.scaleSzieY(-71));
		addChild(yks_文字);
		if(isWin)yks_文字=YKSprite.getSSprite(GD.UI_计分_胜利);
		else yks_文字=YKSprite.getSSprite(GD.UI_计分_失败);
		yks_文字.setPosition(Tools.scaleSzieX(5), Tools.scaleSzieY(-189));
		addChild(yks_文字);
		addItem();
		addNUM();
		if(isWin){
			// Only normal mode advances and saves progress; a timed or endless win skips straight
			// to the stars.
			if(!play.is限时模式 && !play.is无限模式){
				play.id++;
				// Ten levels per rank. Id 10 rolls into the next rank at id 0, for example rank 0
				// level 9 becomes rank 1 level 0 with rankTwo set. In the last rank, id stays at
				// 9, and is通关 marks that the last level was won.
				if(play.id>=10){
					if(play.rankID<2){
						play.data.rankUnless[play.rankID]=true;
						play.rankID++;
						switch (play.rankID) {
						case 1:
							play.data.rankTwo=true;
							break;
						case 2:
							play.data.rankThree=true;
							break;
						}
						play.id=0;
					}else{
						play.data.rankUnless[2]=true;
						play.id=9;
						is通关=true;
					}
				}
				// Sets the ranklock entry for the level that play now points to and saves. After
				// the last rank is cleared, that is the last level again.
				play.data.ranklock[play.rankID][play.id]=true;
				play.data.save();
			}
			
			// The star count is the share of hp_max still left, scaled to at most 5 and rounded.
			num_星星=Math.round(play.hp.hp/play.hp.hp_max*5f);
			addStar();
		}
		// counts the total score up after a short delay
		runAction(Sequence.actions(DelayTime.action(0.3f),new Action() {
			private int num;
			private boolean isOver;
			@Override
			public boolean isDone() {
				return isOver;
			}
			@Override
			public void start(YKNode target) {
				super.start(target);
				isOver=false;
			}
			@Override
			public void step(float dt) {
				super.step(dt);
				// Example: a total of 4000 shows 1500, then 3000, then 4000 and stops. A total of
				// 0 or less ends on the first step and shows that total.
				num+=1500;
				if(num>=num_总分数){
					num=num_总分数;
					isOver=true;
				}
				str_总分.setValue(num);
			}
		}));
	}
	
	public void addStar(){
		if(num_星星==0)return ;
		num_累加器++;
		if(num_累加器>num_星星)return ;
	}
	public void addItem(){
		menu=new YKMenu();
		XYMenuItem item;
		item=new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_返回主菜单), YKImage.getSImageForID(GD.游戏ui_返回主菜单副本));
		item.setPosition(Tools.scaleSzieX(-305), Tools.scaleSzieY(135));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				Scene scene=Scene.node(new GameMenu());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, scene, 0xff000000));
			}
		});
		menu.addChild(item);
		// Timed and endless modes get only the main-menu button.
		if(!play.is无限模式 && !play.is限时模式){
			if(isWin){
				item=new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_下一关), YKImage.getSImageForID(GD.游戏ui_下一关副本));
				item.setPosition(Tools.scaleSzieX(305), Tools.scaleSzieY(135));
				item.setChickListener(new ChickNode.OnChickListener() {
					@Override
					public void onChick(ChickNode chickNode) {
						// play.id was already advanced, so this starts the next level. Winning
						// rank 2 level 9 leaves no next level and just pops.
						if(is通关){
							YKDirector.sharedDirector().popScene();
						}else{
							// Reaching level 9 of rank 0 or rank 1 sets the next rank's flag and
							// saves before the level is opened.
							if(play.rankID==0 && play.id==9){
								play.data.rankTwo=true;
								play.data.save();
							}
							if(play.rankID==1 && play.id==9){
								play.data.rankThree=true;
								play.data.save();
							}
							// Opening level 3 of rank 0 goes through billing first unless
							// threeLevel is already set. On success the flag is stored and the
							// level opens; on failure the scene is popped.
							if(play.id==3 && play.rankID==0 && !play.data.threeLevel){
								MainActivity.instance.doBilling("018", new PayHandler() {
									@Override
									public void handler(boolean hasSuccess) {
										if(hasSuccess){
											play.data.threeLevel=true;
											play.data.save();
											Scene scene=Scene.node(new GamePlay(play.rankID, play.id, (byte) 0, false, false));
											YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, scene, 0xff000000));
										}else{
											YKDirector.sharedDirector().popScene();
										}
									}
								});
							}else{
								Scene scene=Scene.node(new GamePlay(play.rankID, play.id, (byte) 0, false, false));
								YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, scene, 0xff000000));
							}
						}
					}
				});
				menu.addChild(item);
			}else{
				item=new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_重试), YKImage.getSImageForID(GD.游戏ui_重试副本));
				item.setPosition(Tools.scaleSzieX(305), Tools.scaleSzieY(135));
				item.setChickListener(new ChickNode.OnChickListener() {
					@Override
					public void onChick(ChickNode chickNode) {
						// Retry keeps the same rank, level and defenerID, whereas the next-level
						// button starts with defender id 0.
						Scene scene=Scene.node(new GamePlay(play.rankID, play.id, play.defenerID, false, false));
						YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, scene, 0xff000000));	
					}
				});
				menu.addChild(item);
			}
		}
		addChild(menu,100);
	}
	
	public void addNUM(){
		GTString string;
		string=play.gtm_时间.creatString();
		string.setAnchorPoint(.5f, .5f);
		string.setPosition(Tools.scaleSzieX(-133), 0);
		string.setValue(play.num_杀怪数);
		addChild(string);
		
		string=play.gtm_时间.creatString();
		string.setAnchorPoint(.5f, .5f);
		string.setPosition(0, 0);
		string.setValue(play.overTime);
		addChild(string);
		
		string=play.gtm_时间.creatString();
		string.setAnchorPoint(.5f, .5f);
		string.setPosition(Tools.scaleSzieX(135), 0);
		string.setValue(play.data.money);
		addChild(string);
		
		str_总分=play.gtm_时间.creatString();
		str_总分.setAnchorPoint(.5f, .5f);
		str_总分.setPosition(0, Tools.scaleSzieY(100));
		str_总分.setValue(0);
		addChild(str_总分);
		
		// The target of the count-up, read once here, so later changes to score or money are not
		// reflected.
		num_总分数=play.score+play.data.money;
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// Opacity is reset here so the rectangle fades in from fully transparent each time the
		// layer enters.
		rect.setOpacity(0);
		rect.runAction(FadeIn.action(0.5f));
	}

	@Override
	public void onExit() {
		super.onExit();
		// A soundID of -1 marks that there is no sound to stop.
		if(play.soundID!=-1)
			YKSoundManage.sharedScheduler().stop(play.soundID);
		YKImage.removeImage(GD.游戏ui_暂停菜单,GD.游戏ui_结束图标,GD.UI_计分_胜利,GD.UI_计分_失败,GD.游戏ui_返回主菜单,GD.游戏ui_返回主菜单副本);
	}
}
