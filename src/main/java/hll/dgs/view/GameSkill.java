/*
 * Builds the pre-battle screen where the player pages through potions, spells and defenders, buys
 * potions or upgrades items with saved money, and then starts or leaves the level. A page is fixed
 * by the kind and index fields: the arrow buttons move them, changePic redraws the picture,
 * initUpBuy rebuilds the buy or upgrade button for that page, and updateNum refreshes the price
 * and stat numbers. All purchases change the shared GameData instance and save it at once. onEnter
 * hooks achievement callbacks that queue popups, which visit draws before each frame. When
 * GameData.isLeader is set, a guide overlay walks the player from the arrow buttons to the start
 * button through toThird.
 */
package hll.dgs.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.Toast;

import game.data.GD;

import hll.dgs.elmenet.Denfer;
import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.action.FiniteTimeAction;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveTo;
import kxyfyh.yk.actions.interval.ScaleTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKRect;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.touch.YKTouchManage;
import kxyfyh.yk.transitions.FadeTransition;
import kxyfyh.yk.type.GTString;

/**
 * 技能选择界面
 */
public class GameSkill extends YKLayer {
	/**
	 * 等级
	 */
	byte rankID;
	/**
	 * id
	 */
	byte id;
	/**
	 * 无限模式
	 */
	boolean is无限模式;
	/**
	 * 计时模式
	 */
	boolean is计时模式;
	/**
	 * 菜单
	 */
	YKMenu menu;
	/**
	 * 当前页数
	 */
	byte index;
	/**
	 * 当前类型
	 */
	byte kind;
	/**
	 * 药水
	 */
	private static final byte KIND_药水 =0;
	/**
	 * 法术
	 */
	private static final byte KIND_魔法 =1;
	/**
	 * 防守类型
	 */
	private static final byte KIND_防守 =2;
	/**
	 * 选择的人
	 */
	byte person;
	/**
	 * 类型的绘图索引
	 */
	short[][] draw头像;
	/**
	 * Description images for the spell and defence kinds only, so rows are read with kind-1: row 0
	 * is spells and row 1 is defence.
	 */
	short[][] draw说明;
	/**
	 * 显示的图的精灵
	 */
	YKSprite yks_头像;
	/**
	 * The portrait and description sprites are replaced on every page change and must be removed
	 * first, so only one of each stays on screen.
	 */
	YKSprite yks_介绍;
	/**
	 * 升级等级
	 */
	YKSprite yks_升级成功;
	/**
	 * 金钱
	 */
	GTString.Manage gtm_金钱;
	/**
	 * 升级等级的处理
	 */
	GTString.Manage gtm_等级;
	/**
	 * 药水各种的价格
	 */
	private static final int[] money_药水 = {1000,1000,2000};
	/**
	 * 升级购买的物品
	 */
	XYMenuItem item_升级买;
	/**
	 * Digit strings: str_金钱 and str_价格 use the gold digit font, and the rest use the level digit
	 * font. They are reused across pages, so the wall page shows HP in str_法力消耗 and attack in
	 * str_伤害, and the ice page shows range in str_伤害.
	 */
	GTString str_伤害;
	GTString str_冷却时间;
	GTString str_金钱;
	GTString str_价格;
	GTString str_持续时间;
	GTString str_法力消耗;
	/**
	 * 数据
	 */
	GameData data;
	/**
	 * 在绘制前执行的任务
	 */
	Vector<Runnable> runnables;
	/**
	 * 构造方法
	 * @param level 等级
	 * @param id id
	 * @param is无限模式 是否是无限模式
	 * @param is计时模式 是否是计时模式
	 */
	public GameSkill(byte level,byte id,boolean is无限模式,boolean is计时模式) {
		// The level, id and mode flags are only read when the start button builds GamePlay.
		this.rankID=level;
		this.id=id;
		this.is无限模式=is无限模式;
		this.is计时模式=is计时模式;
		init();
	}
	/**
	 * 无参的构造
	 */
	public GameSkill() {
		// The no-argument form leaves level, id and both modes at their Java defaults of 0 and
		// false.
		init();
	}
	/**
	 * 初始化
	 */
	public void init(){
		//中心点坐标
		setPosition(getWidth() / 2, getHeight() / 2);
		//背景图片
		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		// The scroll starts 5 scaled units low and invisible, waits 1 second, then moves to the
		// centre while fading in over 1 second.
		YKSprite juanzhou = YKSprite.getSSprite(GD.中途菜单_卷轴);
		juanzhou.setPosition(0, Tools.scaleSzieY(5));
		juanzhou.setOpacity(0);
		juanzhou.runAction(Sequence.actions(DelayTime.action(1), Spawn.actions(MoveTo.action(1,0, 0), FadeIn.action(1))));
		addChild(juanzhou);
		// The max-level badge sits where the price is drawn, and updateNum shows one or the other.
		yks_升级成功=YKSprite.getSSprite(GD.UI_升级完成);//升级成功的图
		yks_升级成功.setPosition(Tools.scaleSzieX(31), Tools.scaleSzieY(-22));
		yks_升级成功.setVisible(false);
		addChild(yks_升级成功,100);
		
		// -1 matches no kind, so the first setKind call goes ahead and skips the image release
		// that reads draw头像[kind].
		kind=-1;
		// Portrait images by [kind][index]: three potions, four spells, and three defenders
		// followed by the wall, matching the page ranges hasRight allows.
		draw头像=new short[][]{
		{GD.中途菜单_红旗升级,GD.中途菜单_蓝旗升级,GD.中途菜单_黄旗升级},
		{GD.游戏ui_雷电术,GD.游戏ui_落石术,GD.游戏ui_烈焰术,GD.游戏ui_寒冰术},
		{GD.中途菜单_人物升级图标1,GD.中途菜单_人物升级图标2,GD.中途菜单_人物升级图标3,GD.中途菜单_防御}};
		
		draw说明=new short[][]{
		{GD.中途菜单_召雷术升级,GD.中途菜单_落实术升级,GD.中途菜单_烈焰术升级,GD.中途菜单_寒冰术升级},
		{GD.中途菜单_人物升级图标1说明,GD.中途菜单_人物升级图标2说明,GD.中途菜单_人物升级图标3说明,GD.中途菜单_城墙1}
		};
		// First launch only: grants 300 money and one of each of four items, then clears the flag
		// and saves, so the bonus is not given again.
		data=GameData.getInstace();
		data.load();
		if(data.isFirstGame){
			data.money+=300;
			data.num_宝石=1;
			data.num_冷却=1;
			data.num_治疗=1;
			data.num_魔法=1;
			data.isFirstGame=false;
			data.save();
		}
		// Each manager maps the characters "0" to "9" to one image apiece, and setValue then draws
		// a number with those images.
		gtm_金钱=new GTString.Manage("0123456789",
				GD.中途菜单_金币0,
				GD.中途菜单_金币1,
				GD.中途菜单_金币2,
				GD.中途菜单_金币3,
				GD.中途菜单_金币4,
				GD.中途菜单_金币5,
				GD.中途菜单_金币6,
				GD.中途菜单_金币7,
				GD.中途菜单_金币8,
				GD.中途菜单_金币9);
		gtm_等级=new GTString.Manage("0123456789",
				GD.中途菜单_0,
				GD.中途菜单_1,
				GD.中途菜单_2,
				GD.中途菜单_3,
				GD.中途菜单_4,
				GD.中途菜单_5,
				GD.中途菜单_6,
				GD.中途菜单_7,
				GD.中途菜单_8,
				GD.中途菜单_9);
		
		str_金钱=gtm_金钱.creatString();
		str_价格=gtm_金钱.creatString();
		str_伤害=gtm_等级.creatString();
		str_冷却时间=gtm_等级.creatString();
		str_持续时间=gtm_等级.creatString();
		str_法力消耗=gtm_等级.creatString();
		//金钱
		str_金钱.setAnchorPoint(0, 0.5f);
		str_金钱.setPosition(Tools.scaleSzieX(-310), Tools.scaleSzieY(-215));
		// The balance is pushed here and again after each purchase or shop visit, because the
		// string does not follow data.money by itself.
		str_金钱.setValue(data.money);
		addChild(str_金钱,50);
		//价格
		str_价格.setAnchorPoint(0, 0.5f);
		str_价格.setPosition(Tools.scaleSzieX(110), Tools.scaleSzieY(-42));
		addChild(str_价格,50);
		//金钱
		YKSprite yks=YKSprite.getSSprite(GD.游戏ui_金币);
		yks.setPosition(Tools.scaleSzieX(74), Tools.scaleSzieY(-42));
		addChild(yks,10);
		addItem();
		setKind(KIND_药水);
		index=0;
		// The index is set before kind changes directly to KIND_防守, so the screen opens on defence
		// page 0 and changePic makes person KIND_矮人. setKind(KIND_药水) above runs only to load the first
		// set of images.
		kind=KIND_防守;
		changePic(index);
	}
	/**====================================================*/
	/**============以下为方法函数=======================*/
	/**====================================================*/
	
	/**
	 * 初始化
	 */
	public void addItem(){
		// Button tags matter: 1 is left, 2 is right and 3 is start, and the guide code finds
		// buttons with menu.getChild by these tags.
		menu=new YKMenu() {
			@Override
			protected void registerWithTouch() {
				YKTouchManage.sharedDispatcher().add(this, 0);
			}
		};
		//开始按钮
		XYMenuItem item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_开始按钮), YKImage.getSImageForID(GD.中途菜单_开始按钮));
		item.setPosition(Tools.scaleSzieX(427) - item.getWidth() / 2,Tools.scaleSzieY(240) - item.getHeight() / 2);
		item.setChickListener(new ChickNode.OnChickListener() {
			public void onChick(ChickNode arg0) {
				// GamePlay takes its defender from GameShop.person, as the in-game shop sets it.
				GameShop.person = person;
				// Both the start and back buttons replace the scene with a 1-second fade through
				// black.
				Scene sc = Scene.node(new GamePlay(rankID, id,person,is无限模式,is计时模式));
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, sc, Color.BLACK));
			}
		});
		menu.addChild(item,1,3);
		//返回按钮
		XYMenuItem item1=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_返回), YKImage.getSImageForID(GD.中途菜单_返回));
		item1.setPosition(Tools.scaleSzieX(-427)+ item1.getWidth() / 2,Tools.scaleSzieY(240) -item1.getHeight() / 2);
		item1.setChickListener(new ChickNode.OnChickListener() {
			public void onChick(ChickNode node) {
				Scene sc = Scene.node(new GameRank());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1, sc, Color.BLACK));
			}
		});
		menu.addChild(item1,1);
		//向左翻页按钮
		XYMenuItem item2=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向左), YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向左));
		item2.setPosition(Tools.scaleSzieX(-148),Tools.scaleSzieY(-85));
		item2.setChickListener(new ChickNode.OnChickListener() {
			public void onChick(ChickNode node) {
				// At the first page of a kind, the kind steps back one and index is set one past
				// that kind's last page, so --index lands on it. From spell page 0 this gives
				// potion index 3 then 2; from defence page 0 it gives spell index 4 then 3. The
				// potion kind has no earlier kind, so nothing happens.
				if(!hasLeft()){
					if(kind==KIND_药水)
						return;
					kind=(byte)(kind-1);
					switch(kind){
					case KIND_药水:index=3;break;
					default:index=4;break;	
					}
				}
				changePic(--index);
				// In guide mode either page button ends the guide through toThird, after
				// changePic has rebuilt the upgrade button, so toThird hides the new one.
				if(data.isLeader){
					// Sets the new portrait to layer 100, below the guide overlay at layer 120.
					yks_头像.setLayer(100);
					toThird();
					}
			}
		});
		menu.addChild(item2,1,1);
		//向右翻页按钮
		XYMenuItem item3=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向右), YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向右));
		item3.setPosition(Tools.scaleSzieX(139),Tools.scaleSzieY(-87));
		item3.setChickListener(new ChickNode.OnChickListener() {
			public void onChick(ChickNode node) {
				// At a kind's last page, the kind moves forward and index becomes -1, so ++index
				// opens page 0 of the next kind. The defence kind is last, so nothing happens
				// there.
				if(!hasRight()){
					if(kind==KIND_防守)
						return;
					kind=(byte)(kind+1);
					byte path_high=kind;
					index=-1;
				}
				changePic(++index);
				if(data.isLeader){
					toThird();
					}
			}
		});
		menu.addChild(item3,1,2);
		//商店
		XYMenuItem item4=new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_金币), YKImage.getSImageForID(GD.游戏ui_金币));
		YKSprite jiahao=YKSprite.getSSprite(GD.中途菜单_加号);
		jiahao.setPosition(Tools.scaleSzieX(30), Tools.scaleSzieY(20));
		item4.addChild(jiahao);
		item4.setPosition(Tools.scaleSzieX(-427)+ item4.getWidth() / 2,Tools.scaleSzieY(-240) +item4.getHeight() / 2);
		item4.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode arg0) {
				// The shop runs as a pushed scene, and its handler pops it and redraws the
				// balance, since the shop may have changed data.money.
				Scene sc=Scene.node(new GameShopList(new ShopHandler() {
					@Override
					public void handler() {
						YKDirector.sharedDirector().popScene();
						str_金钱.setValue(data.money);
					}
				}));
				YKDirector.sharedDirector().push(sc);
			}
		});
		menu.addChild(item4,1);
		
		addChild(menu,100);
	}
	/**
	 * Stops this layer taking touches before the GameRMB layer is stacked on top at layer 1000.
	 */
	public void toRMB(){

		unregisterWithTouch();
		addChild(new GameRMB(this),1000);
	}
	
	/**
	 * One Toast is kept and its text replaced, so quick repeated taps update a single message
	 * rather than queuing new ones.
	 */
	private Toast toast;
	private void showTextToast(String msg){
		if (toast == null)
		{
		    toast = Toast.makeText(YKDirector.sharedDirector().getActivity(), msg, Toast.LENGTH_SHORT);
		}
		else
		{
		    toast.setText(msg);
		}
		toast.show();
	}
	/**
	 * 初始化升级购买的按钮
	 */
	public void initUpBuy(){
		// The old button is removed before a new one is made for the current kind, because every
		// page change calls this method.
		menu.removeChild(item_升级买,true);
		switch(kind){
		case KIND_药水:
			item_升级买=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_购买), YKImage.getSImageForID(GD.中途菜单_购买));
			item_升级买.setPosition(Tools.scaleSzieX(160) ,Tools.scaleSzieY(116));
			item_升级买.setChickListener(new ChickNode.OnChickListener() {
				public void onChick(ChickNode node) {
					// Potion prices come from money_药水 by index. For example, with 1500 money,
					// index 2 (2000) is refused, and index 0 (1000) leaves 500 and adds one 治疗.
					if(data.money   < money_药水[index])
						showTextToast("金钱不足");
					else{
						data.money -= money_药水[index];
						switch (index) {
						case 0:data.num_治疗++;break;
						case 1:data.num_魔法++;break;
						case 2:data.num_冷却++;break;
						}
						data.save();
						str_金钱.setValue(data.money);
						showTextToast("购买成功");
					}
					
				}
			});
			break;
		case KIND_魔法:
		case KIND_防守:
			item_升级买=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_升级1), YKImage.getSImageForID(GD.中途菜单_升级2));
			item_升级买.setPosition(Tools.scaleSzieX(154) ,Tools.scaleSzieY(123));
			item_升级买.setChickListener(new ChickNode.OnChickListener() {
				public void onChick(ChickNode node) {
					// Checks the level cap before money, so a maxed item shows the max message
					// even when money is short.
					if(isMax()){
						showTextToast("已经是最高级");
						return;
					}
					
					// isEnougth accepts money equal to the price: with a price of 500 and exactly
					// 500 money the upgrade goes through.
					if(isEnougth()==false){
						showTextToast("金钱不足");
						return;
					}
					// Each branch subtracts the price for the current level before raising the
					// level, then reports the level-up for an achievement.
					switch(kind){
					case KIND_魔法:
						switch (index) {
						case 0:
							data.money -= data.getElecMoney();
							data.level_召雷 ++;
							data.levelUp(GameData.ACH_闪电);
							break;
						case 1:
							data.money -= data.getStoneMoney();
							data.level_陨石 ++;
							data.levelUp(GameData.ACH_陨石);
							break;
						case 2:
							data.money -= data.getFireMoney();
							data.level_烈焰 ++;
							data.levelUp(GameData.ACH_火焰);
							break;
						case 3:
							data.money -= data.getIceMoney();
							data.level_寒冰 ++;
							data.levelUp(GameData.ACH_寒冰);
							break;
						}
						break;
					case KIND_防守:
						switch (index) {
						case 0:
							data.money -= data.getPyMoney();
							data.level_矮人 ++;
							data.levelUp(GameData.ACH_神枪手);
							break;
						case 1:
							data.money -= data.getPeMoney();
							data.level_人 ++;
							data.levelUp(GameData.ACH_弓弩手);
							break;
						case 2:
							data.money -= data.getElMoney();
							data.level_精灵 ++;
							data.levelUp(GameData.ACH_神射手);
							break;
						case 3:
							data.money -= data.getWallMoney();
							data.level_城墙 ++;
							data.levelUp(GameData.ACH_铜墙);
							break;
						}
						break;
					}
					
					data.save();
					// updateNum redraws the stats and price for the new level, and shows the max
					// badge if this purchase reached the cap.
					updateNum();
					str_金钱.setValue(data.money);
					showTextToast("升级成功");
				}
			});
			break;
		}
		menu.addChild(item_升级买,1);
	}
	/**
	 * An item counts as maxed once its level is above 9, for example at level 10. Potions have no
	 * level, so they are never maxed.
	 */
	public boolean isMax(){
		switch(kind){
		case KIND_魔法:
			switch (index) {
			case 0:
				return data.level_召雷>9;
			case 1:
				return data.level_陨石>9;
			case 2:
				return data.level_烈焰>9;
			case 3:
				return data.level_寒冰>9;
			default:
				return false;
			}
		case KIND_防守:
			switch (index) {
			case 0:
				return data.level_矮人>9;
			case 1:
				return data.level_人>9;
			case 2:
				return data.level_精灵>9;
			case 3:
				return data.level_城墙>9;
			default:
				return false;
			}
		}
		
		return false;
	}
	/**
	 * Money equal to the price is enough. The potion kind, and any index outside 0..3, fall
	 * through to true, since potion purchases check money themselves.
	 */
	public boolean isEnougth(){
		switch(kind){
		case KIND_魔法:
			switch (index) {
			case 0:
				return data.getElecMoney()<=data.money ;
			case 1:
				return data.getStoneMoney()<=data.money;
			case 2:
				return data.getFireMoney()<=data.money;
			case 3:
				return data.getIceMoney()<=data.money ;
			}
			break;
		case KIND_防守:
			switch (index) {
			case 0:
				return data.getPyMoney()<=data.money ;
			case 1:
				return data.getPeMoney()<=data.money ;
			case 2:
				return data.getElMoney()<=data.money ;
			case 3:
				return data.getWallMoney()<=data.money;
			}
			break;
		}
		
		return true;
	}
	/**
	 * 是有无有按钮可以用
	 * @return
	 */
	public boolean hasLeft(){
		// Every kind starts at page 0, so the left arrow stays within a kind only while index is
		// above 0.
		return index>0;
	}
	/**
	 * 是否还能向右翻页
	 * @return
	 */
	public boolean hasRight(){
		// Last pages are index 2 for the three potions and index 3 for the four spells or defence
		// items. An unknown kind gives false.
		switch(kind){
		case KIND_药水:
			return index<2;
		case KIND_魔法:case KIND_防守:
			return index<3;
		default:return false;
		}
	}
	/**
	 * 改变图片
	 * @param newKind
	 */
	public void changePic(byte newKind){
		removeChild(yks_头像, true);
		removeChild(yks_介绍, true);
		// Draws from the kind and index fields. The defender pages 0..2 (矮人, 人, 精灵) also set the
		// chosen person passed to GamePlay to Denfer's kind; the wall page (3) keeps the last choice.
		yks_头像=YKSprite.getSSprite(draw头像[kind][index]);
		if(kind != KIND_药水){
			if(kind == KIND_防守 && index < 3)
				person = index == 0 ? Denfer.KIND_矮人 : index == 1 ? Denfer.KIND_人 : Denfer.KIND_精灵;
			yks_头像.setPosition(0, Tools.scaleSzieY(-66));
			// Spell and defence pages use draw说明 shifted down one row, because potions have no
			// description images.
			yks_介绍=YKSprite.getSSprite(draw说明[kind-1][index]);
			yks_介绍.setPosition(Tools.scaleSzieX(7), Tools.scaleSzieY(-21) + yks_介绍.getHeight() / 2);
			addChild(yks_介绍,5);
		}else
			yks_头像.setPosition(Tools.scaleSzieX(-77), Tools.scaleSzieY(-50));
		addChild(yks_头像,5);
		// The button and numbers are rebuilt after the images, since both read the same kind and
		// index.
		initUpBuy();
		updateNum();
	}
	/**
	 * 改变装备
	 * @param newKind
	 */
	public void setKind(byte newKind){
		if(kind==newKind)
			return;
		removeChild(yks_头像, true);
		removeChild(yks_介绍, true);
		//回收内存
		if(kind >= KIND_药水){
			for(int i=0;i<draw头像[kind].length;i++)
				YKImage.removeImage(draw头像[kind][i]);
			if(kind<KIND_防守){
				for(int i=0;i<draw说明[kind].length;i++)
					YKImage.removeImage(draw说明[kind][i]);
			}
		}
		kind = newKind;
		//设置图片 
		switch(kind){
		case KIND_药水:
			yks_头像=YKSprite.getSSprite(draw头像[kind][0]);
			yks_头像.setPosition(Tools.scaleSzieX(-77), Tools.scaleSzieY(-50));
			addChild(yks_头像,5);		
			break;
		// The defence case falls through into the spell case to share its layout after picking the
		// first defender.
		case KIND_防守:
			person = Denfer.KIND_矮人;
		case KIND_魔法:
			yks_介绍=YKSprite.getSSprite(draw说明[kind-1][0]);
			yks_介绍.setPosition(Tools.scaleSzieX(-9), Tools.scaleSzieY(97));
			addChild(yks_介绍,5);
			yks_头像=YKSprite.getSSprite(draw头像[kind][0]);
			yks_头像.setPosition(0, Tools.scaleSzieY(-105));
			addChild(yks_头像,5);
			break;
		}
		index=0;
		updateNum();
	}
	/**
	 * Removes every stat string first, then adds back only those the current page shows. str_价格
	 * stays attached and only gets a new value.
	 */
	public void updateNum(){
		removeChild(str_法力消耗, true);
		removeChild(str_伤害, true);
		removeChild(str_持续时间, true);
		removeChild(str_冷却时间, true);
		//金钱的价格
		switch (kind) {
		case KIND_药水:
			str_价格.setValue(money_药水[index]);
			
			break;
		case KIND_魔法:
			switch (index) {
			case 0:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-120), Tools.scaleSzieY(50));
				str_伤害.setValue(data.getElecHurt());
				addChild(str_伤害,49);
				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间.setPosition(Tools.scaleSzieX(110), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getElecLengque());
				addChild(str_冷却时间,49);
				str_价格.setValue(data.getElecMoney());
				break;
			case 1:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-55), Tools.scaleSzieY(50));
				str_伤害.setValue(data.getStoneHurt());
				addChild(str_伤害,49);
				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间.setPosition(Tools.scaleSzieX(160), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getStoneLengque());
				addChild(str_冷却时间,49);
				str_价格.setValue(data.getStoneMoney());
				break;
			case 2:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-110), Tools.scaleSzieY(50));
				str_伤害.setValue(data.getFireHurt());
				addChild(str_伤害,49);
				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间.setPosition(Tools.scaleSzieX(125), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getFireLengque());
				addChild(str_冷却时间,49);
				str_价格.setValue(data.getFireMoney());
				break;
			case 3:
				
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-115), Tools.scaleSzieY(50));
				str_伤害.setValue(data.getIceRange());
				addChild(str_伤害,49);
				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间.setPosition(Tools.scaleSzieX(125), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getIceLengque());
				addChild(str_冷却时间,49);
				str_价格.setValue(data.getIceMoney());
				break;
			}
			break;
		case KIND_防守:
			switch (index) {
			case 0:
				str_价格.setValue(data.getPyMoney());
				break;
			case 1:
				str_价格.setValue(data.getPeMoney());
				break;
			case 2:
				str_价格.setValue(data.getElMoney());
				break;
			case 3:
				str_法力消耗.setAnchorPoint(0, 0.5f);
				str_法力消耗.setPosition(Tools.scaleSzieX(-160), Tools.scaleSzieY(60));
				str_法力消耗.setValue(data.getWallHP());
				addChild(str_法力消耗,49);
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(130), Tools.scaleSzieY(60));
				str_伤害.setValue(data.getWallAtt());
				addChild(str_伤害,49);
				str_价格.setValue(data.getWallMoney());
				break;
			}
			break;
		}
		//判断是否满级
		if(isMax()){
			str_价格.setVisible(false);
			yks_升级成功.setVisible(true);
		}else{
			yks_升级成功.setVisible(false);
			str_价格.setVisible(true);
		}
		
	}
	
	/**
	 * Achievement changes can come during purchases, so the callback only queues a Runnable, and
	 * visit adds the popup during drawing.
	 */
	public void onEnter(){
		super.onEnter();
		registerWithTouch();
		runnables=new Vector<Runnable>();
		AchData[] datas=data.getAchDatas();
		AchData.AchDataChange change=new AchData.AchDataChange() {
			public void over(final AchData data) {
				runnables.add(new Runnable() {
					public void run() {
						final YKSprite sprite=YKSprite.getSSprite(data.getImageId());
						sprite.setPosition(0,0);
						sprite.setScale(0.8f);
						sprite.setOpacity(0);
						addChild(sprite, 100);
						// The popup grows from 0.8 to full size while fading in over 0.2 seconds,
						// stays 4 seconds, shrinks and fades over 0.1 seconds, then a final
						// 1-second action takes it off its parent.
						sprite.runAction(Sequence.actions(
								Spawn.actions(ScaleTo.action(0.2f, 1),FadeIn.action(0.2f)),
								DelayTime.action(4),
								Spawn.actions(ScaleTo.action(0.1f, 0.9f),FadeOut.action(0.1f)),
								new FiniteTimeAction(1) {
									@Override
									public void update(float t) {
										target.getParent().removeChild(target, true);
									}
									@Override
									public boolean isDone() {
										return false;
									}
								}));
					}
				});
			}
			
		};
		for(AchData da:datas)
			da.setChange(change);
		// Guide mode: a translucent dark rectangle at layer 120 covers the screen. The hint sprite
		// (tag 200), the portrait and the menu are lifted to layer 121 above it, and only the two
		// arrow buttons stay visible and enabled.
		if(data.isLeader){
			YKRect rect = new YKRect(0, 0, getWidth(),getHeight(), true, 0xc0000000, Color.WHITE);
			rect.setPosition(0, 0);
			addChild(rect,120);
			addChild(YKSprite.getSSprite(GD.UI_选择士兵),121,200);
			yks_头像.setLayer(121);
			for(YKNode node: menu.getChilds()){
				if(node!= menu.getChild(1) && node != menu.getChild(2)){
					node.setVisible(false);
					((XYMenuItem)node).setEnable(false);
				}
			}
			menu.setLayer(121);
		}
	}
	
	/**
	 * Swaps the hint sprite with tag 200 for the skills hint and disables both arrows.
	 */
	public void toSecond(){
		removeChild(200, true);
		menu.getChild(1).setVisible(false);
		menu.getChild(2).setVisible(false);
		
		((XYMenuItem)menu.getChild(1)).setEnable(false);
		((XYMenuItem)menu.getChild(2)).setEnable(false);
		
		addChild(YKSprite.getSSprite(GD.UI_三种技能),121,200);
	}
	
	/**
	 * Final guide step: disables the arrows and the current upgrade button, and shows and enables
	 * only the start button with its hint.
	 */
	public void toThird(){
		removeChild(200, true);
		menu.getChild(1).setVisible(false);
		menu.getChild(2).setVisible(false);
		
		((XYMenuItem)menu.getChild(1)).setEnable(false);
		((XYMenuItem)menu.getChild(2)).setEnable(false);
		
		item_升级买.setVisible(false);
		item_升级买.setEnable(false);
		menu.getChild(3).setVisible(true);
		((XYMenuItem)menu.getChild(3)).setEnable(true);
		YKSprite yks=YKSprite.getSSprite(GD.UI_开始作战);
		yks.setPosition(Tools.scaleSzieX(251), Tools.scaleSzieY(131));
		addChild(yks,121);
	}
	@Override
	public void visit(Canvas canvas) {
		// Runs all queued popup tasks on the drawing pass before children are visited, so a new
		// popup appears in the same frame.
		while(runnables.size()>0)
			runnables.remove(0).run();
		super.visit(canvas);
	}
	/**
	 * Leaving the screen ends the guide for good by clearing isLeader and saving, and releases all
	 * cached images.
	 */
	public void onExit() {
		super.onExit();
		data.isLeader=false;
		data.save();
		YKImage.removeAllImage();
	}
}
