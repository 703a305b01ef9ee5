/*
 * Builds the in-battle shop layer where the player spends the money held in the GameData singleton
 * on potions and on spell and defender upgrades. The arrow buttons move a (kind, index) cursor
 * across three pages: three potion items, four spell items and four defence items. Each move calls
 * changePic, which swaps the portrait and description sprites, rebuilds the buy or upgrade button
 * through initUpBuy and refreshes the price and stat labels through updateNum. Purchases change
 * GameData, save it and redraw the money label. Achievement completions are queued by listeners
 * set in onEnter and turned into pop-up sprites in visit, just before drawing.
 */
package hll.dgs.view;

import android.graphics.Canvas;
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
import kxyfyh.yk.actions.instant.CallFunR;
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
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.touch.YKTouchManage;
import kxyfyh.yk.type.GTString;

public class GameShop extends YKLayer {

	/**
	 * Static, so it outlives the layer: the constructors set it, and changePic and setKind
	 * overwrite it with a Denfer kind when a defence page is shown.
	 */
	public static byte person;
	/**
	 * Stored only by the two-byte constructor; nothing else in this class reads them.
	 */
	byte rankID, id;
	private static final byte KIND_防守 = 2;
	private static final byte KIND_魔法 = 1;
	private static final byte KIND_药水 = 0;
	/**
	 * Potion prices, indexed by index while kind is KIND_药水; they line up with the three potion
	 * portraits in draw头像[KIND_药水].
	 */
	private static final int[] money_药水 = new int[] { 1000, 1000, 2000 };
	// 0 药水 1 魔法 2 防守
	byte kind;
	/**
	 * Position within the current kind's page: 0..2 for potions and 0..3 for spells and defence,
	 * as hasLeft and hasRight enforce.
	 */
	byte index;
	GTString.Manage gtm_金钱, gtm_等级;
	GTString str_金钱, str_价格, str_伤害, str_持续时间, str_冷却时间, str_法力消耗;
	// 头像
	YKSprite yks_头像;
	// 升级购买
	XYMenuItem item_升级买;
	// 技能介绍
	YKSprite yks_介绍;

	/**
	 * Filled by achievement listeners and emptied in visit, so the pop-up sprites are only built
	 * during the drawing pass.
	 */
	Vector<Runnable> runnables;

	/**
	 * One Toast is reused so a new message replaces the visible text instead of stacking another
	 * toast.
	 */
	private Toast toast;

	GameData data;
	YKMenu menu;

	public GameShop() {
		super();
		init();
	}

	/**
	 * Centres the layer, so children are placed by offsets from the screen centre that are scaled
	 * through Tools.scaleSzieX/Y.
	 */
	public void init() {
		// 背景
		this.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		YKSprite yks1 = YKSprite.getSSprite(GD.中途菜单_中途菜单底图);
		addChild(yks1);

		// The scroll starts slightly below its rest position and fully transparent; after a
		// one-second delay it slides to (0,0) while fading in over one second.
		YKSprite yks2 = YKSprite.getSSprite(GD.中途菜单_卷轴);
		yks2.setPosition(0, Tools.scaleSzieY(5));
		yks2.setOpacity(0);
		yks2.runAction(Sequence.actions(DelayTime.action(1),
				Spawn.actions(MoveTo.action(1, 0, 0), FadeIn.action(1))));
		addChild(yks2);

		// Z-order 100 keeps this badge above the portraits and labels; updateNum shows it in place
		// of the price once an item is at its highest level.
		yks_升级成功 = YKSprite.getSSprite(GD.UI_升级完成);
		yks_升级成功.setPosition(Tools.scaleSzieX(31), Tools.scaleSzieY(-22));
		yks_升级成功.setVisible(false);
		addChild(yks_升级成功, 100);

		// Starting at -1 lets setKind(KIND_药水) below pass its same-kind check and skip releasing
		// images, because no page was loaded yet.
		kind = -1;
		
		// Rows are indexed by kind (potion, spell, defence). draw说明 has no potion row, so it is
		// read with kind - 1.
		draw头像 = new short[][] {
				{ GD.中途菜单_红旗升级, GD.中途菜单_蓝旗升级, GD.中途菜单_黄旗升级 },
				{ GD.游戏ui_雷电术, GD.游戏ui_落石术, GD.游戏ui_烈焰术, GD.游戏ui_寒冰术 },
				{ GD.中途菜单_人物升级图标1, GD.中途菜单_人物升级图标2, GD.中途菜单_人物升级图标3, GD.中途菜单_防御 } };
		draw说明 = new short[][] {
				{ GD.中途菜单_召雷术升级, GD.中途菜单_落实术升级, GD.中途菜单_烈焰术升级, GD.中途菜单_寒冰术升级 },
				{ GD.中途菜单_人物升级图标1说明, GD.中途菜单_人物升级图标2说明, GD.中途菜单_人物升级图标3说明, GD.中途菜单_城墙1 } };

		data = GameData.getInstace();
		data.load();
		// First-visit grant: adds 300 money and sets the four item counters to one, then clears
		// the flag and saves, so the grant happens only once.
		if (data.isFirstGame) {
			data.money = data.money + 300;
			data.num_宝石 = 1;
			data.num_冷却 = 1;
			data.num_治疗 = 1;
			data.num_魔法 = 1;
			data.isFirstGame=false;
			data.save();
		}

		 // Two digit fonts map the characters 0-9 to image IDs: the coin font draws money and
		 // price, and the plain font draws the stat values.
		 gtm_金钱 = new GTString.Manage("0123456789",
				GD.中途菜单_金币0, GD.中途菜单_金币1,
				GD.中途菜单_金币2, GD.中途菜单_金币3,
				GD.中途菜单_金币4, GD.中途菜单_金币5,
				GD.中途菜单_金币6, GD.中途菜单_金币7,
				GD.中途菜单_金币8, GD.中途菜单_金币9);
		 gtm_等级  = new GTString.Manage("0123456789",
				GD.中途菜单_0, GD.中途菜单_1,
				GD.中途菜单_2, GD.中途菜单_3,
				GD.中途菜单_4, GD.中途菜单_5,
				GD.中途菜单_6, GD.中途菜单_7,
				GD.中途菜单_8, GD.中途菜单_9);
		 
		str_金钱 = gtm_金钱.creatString(data.money);
		// Starts with the money value, but updateNum overwrites it with the current item's price
		// before the first frame.
		str_价格 = gtm_金钱.creatString(data.money);
		str_伤害 = gtm_等级.creatString();
		str_冷却时间 = gtm_等级.creatString();
		str_持续时间 = gtm_等级.creatString();
		str_法力消耗 = gtm_等级.creatString();

		str_金钱.setAnchorPoint(0, 0.5f);
		str_金钱.setPosition(Tools.scaleSzieX(-310), Tools.scaleSzieY(-215));
		str_金钱.setValue(data.money);
		addChild(str_金钱, 50);
		

		str_价格.setAnchorPoint(0, 0.5f);
		str_价格.setPosition(Tools.scaleSzieX(110), Tools.scaleSzieY(-42));
		addChild(str_价格, 50);

		YKSprite yks3 = YKSprite.getSSprite(GD.游戏ui_金币);
		yks3.setPosition(Tools.scaleSzieX(74), Tools.scaleSzieY(-42));
		addChild(yks3, 10);

		// Order matters: the menu must exist before changePic, because initUpBuy adds the
		// buy/upgrade button to it.
		addItem();
		setKind(KIND_药水);
		changePic(index);

	}

	public GameShop(byte rankID, byte id) {
		super();
		this.rankID = rankID;
		this.id = id;
		init();
	}

	public GameShop(byte person2) {
		person = person2;
		init();
	}

	/**
	 * Opens the shop and, after a 0.2 second delay, jumps straight to the GameShopList scene
	 * through toRMB.
	 */
	public GameShop(byte person, boolean b) {
		this(person);
		runAction(Sequence.actions(DelayTime.action(0.2f), CallFunR.action(new CallFunR.Run() {

			@Override
			public void start(YKNode node) {
				toRMB();
			}
		})));
	}

	public void addItem() {

		// The menu registers itself with the shared touch dispatcher, passing 0, instead of using
		// YKMenu's default registration.
		menu = new YKMenu() {
			@Override
			protected void registerWithTouch() {
				YKTouchManage.sharedDispatcher().add(this, 0);
			}
		};
		XYMenuItem item = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_返回),
				YKImage.getSImageForID(GD.中途菜单_返回));
		item.setPosition(Tools.scaleSzieX(-427) + item.getWidth() / 2,
				Tools.scaleSzieY(240) - item.getHeight() / 2);
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode node) {
				// The battle underneath reloads its counters and defender stats on re-entry.
				GamePlay.isProp = true;
				YKDirector.sharedDirector().popScene();
			}
		});
		menu.addChild(item, 1);

		XYMenuItem item1 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向左),
				YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向左));
		item1.setPosition(Tools.scaleSzieX(-148), Tools.scaleSzieY(-85));
		item1.setChickListener(new ChickNode.OnChickListener() {

			@Override
			public void onChick(ChickNode node) {
				// At the first item of a page, steps back to the previous kind and sets index one
				// past its last item, so the --index below lands on the last item. Example: on
				// spell item 0, pressing left gives kind 药水 and index 3, then 2, the last potion.
				// kind is changed directly, without setKind.
				if (!hasLeft()) {
					if (kind == KIND_药水) {
						return;
					}
					kind--;
					switch (kind) {
					case KIND_药水:
						index = 3;
						break;
					default:
						index = 4;
						break;
					}
				}
				changePic(--index);

			}
		});
		menu.addChild(item1, 1, 1);

		XYMenuItem item2 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向右),
				YKImage.getSImageForID(GD.中途菜单_选关菜单箭头向右));
		item2.setPosition(Tools.scaleSzieX(139), Tools.scaleSzieY(-87));
		item2.setChickListener(new ChickNode.OnChickListener() {

			@Override
			public void onChick(ChickNode node) {
				// At the last item of a page, advances kind and sets index to -1, so ++index opens
				// the new page at item 0; on the last defence item the press is ignored.
				if (!hasRight()) {
					if (kind == KIND_防守) {
						return;
					}
					kind++;
					index = -1;
				}
				changePic(++index);
			}
		});
		menu.addChild(item2, 1, 2);

		XYMenuItem item3 = new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_金币),
				YKImage.getSImageForID(GD.游戏ui_金币));
		YKSprite yks1 = YKSprite.getSSprite(GD.中途菜单_加号);
		yks1.setPosition(Tools.scaleSzieX(30), Tools.scaleSzieY(20));
		item3.addChild(yks1);
		item3.setPosition(Tools.scaleSzieX(-427) + item3.getWidth() / 2,
				Tools.scaleSzieY(-240) + item3.getHeight() / 2);
		item3.setChickListener(new ChickNode.OnChickListener() {

			@Override
			public void onChick(ChickNode node) {
				toRMB();
			}
		});
		menu.addChild(item3, 1);

		addChild(menu, 100);
	}

	/**
	 * Drops this layer's touch registration while the money list scene is on top; onEnter
	 * registers it again. The handler pops that scene and redraws the money label, because the
	 * list may have changed data.money.
	 */
	public void toRMB() {
		unregisterWithTouch();
		Scene as = Scene.node(new GameShopList(new ShopHandler() {
			
			@Override
			public void handler() {
				YKDirector.sharedDirector().popScene();
				str_金钱.setValue(data.money);	
			}
		}));
		YKDirector.sharedDirector().push(as);
	}

	/**
	 * Replaces the previous button each time the page changes. Potion pages get a buy button,
	 * while spell and defence pages get an upgrade button with separate normal and pressed images.
	 */
	public void initUpBuy() {

		menu.removeChild(item_升级买, true);
		switch (kind) {
		case KIND_药水:
			item_升级买 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_购买),
					YKImage.getSImageForID(GD.中途菜单_购买));
			item_升级买.setPosition(Tools.scaleSzieX(160), Tools.scaleSzieY(116));
			item_升级买.setChickListener(new ChickNode.OnChickListener() {

				@Override
				public void onChick(ChickNode node) {
					// Example: with 1500 money, item 2 costs 2000 and only the toast is shown;
					// item 0 leaves 500 and adds one to num_治疗.
					if (data.money < money_药水[index]) {
						showTextToast("金钱不足");
					} else {
						data.money -= money_药水[index];
						switch (index) {
						case 0:
							data.num_治疗++;
							break;
						case 1:
							data.num_魔法++;
							break;
						case 2:
							data.num_冷却++;
							break;
						default:
							break;
						}
						data.save();
						str_金钱.setValue(data.money);
						showTextToast("购买成功");
					}
				}
			});
			break;
		case KIND_防守:
		case KIND_魔法:
			item_升级买 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_升级1),
					YKImage.getSImageForID(GD.中途菜单_升级2));
			item_升级买.setPosition(Tools.scaleSzieX(154), Tools.scaleSzieY(123));
			item_升级买.setChickListener(new ChickNode.OnChickListener() {
				
				@Override
				public void onChick(ChickNode node) {
					// The highest level is checked before money, so a maxed item shows that
					// message even when the player cannot afford it.
					if(isMax()){
						showTextToast("已经是最高级");
						return;
					}
					if (!isEnougth()) {
						showTextToast("金钱不足");
					} else {
						switch (kind) {
						case KIND_防守:
							switch (index) {
							// Each price getter is read before its level is raised, so the player
							// pays the cost of the current level; updateNum then shows the price
							// for the next level.
							case 0:
								data.money -= data.getPyMoney();
								data.level_矮人++;
								data.levelUp(GameData.ACH_神枪手);
								break;
							case 1:
								data.money -= data.getPeMoney();
								data.level_人++;
								data.levelUp(GameData.ACH_弓弩手);
								break;
							case 2:
								data.money -= data.getElMoney();
								data.level_精灵++;
								data.levelUp(GameData.ACH_神射手);
								break;
							// The wall page returns before any money is taken or anything is
							// saved, so its upgrade cannot be bought from this screen.
							case 3:
								showTextToast("战斗中不能升级");
								return;
							default:
								break;
							}
							break;
						case KIND_魔法:
							switch (index) {
							case 0:
								data.money -= data.getElecMoney();
								data.level_召雷++;
								data.levelUp(GameData.ACH_闪电);
								break;
							case 1:
								data.money -= data.getStoneMoney();
								data.level_陨石++;
								data.levelUp(GameData.ACH_陨石);
								break;
							case 2:
								data.money -= data.getFireMoney();
								data.level_烈焰++;
								data.levelUp(GameData.ACH_火焰);
								break;
							case 3:
								data.money -= data.getIceMoney();
								data.level_寒冰++;
								data.levelUp(GameData.ACH_寒冰);
								break;

							default:
								break;
							}
							break;
						}
						data.save();
						updateNum();
						str_金钱.setValue(data.money);
						showTextToast("升级成功");
					}
				}
			});
		default:
			break;
		}
		menu.addChild(item_升级买, 1);
	}
	
	/**
	 * An item counts as maxed once its level is above 9. Potions and any other kind return false,
	 * so they never show the completed badge.
	 */
	public boolean isMax(){
		switch (kind){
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
		}
		return false;
	}

	/**
	 * Compares the current item's price getter with data.money. Potion pages and unknown indexes
	 * fall through to true; the potion button checks its own price instead.
	 */
	public boolean isEnougth() {
		switch (kind) {
		case KIND_防守:
			switch (index) {
			case 0:
				return data.getPyMoney() <= data.money;
			case 1:
				return data.getPeMoney() <= data.money;
			case 2:
				return data.getElMoney() <= data.money;
			case 3:
				return data.getWallMoney() <= data.money;
			default:
				break;
			}
			break;
		case KIND_魔法:
			switch (index) {
			case 0:
				return data.getElecMoney() <= data.money;
			case 1:
				return data.getStoneMoney() <= data.money;
			case 2:
				return data.getFireMoney() <= data.money;
			case 3:
				return data.getIceMoney() <= data.money;
			default:
				break;
			}
			break;
		}

		return true;
	}

	/**
	 * Every page starts at index 0, so one check serves all kinds; hasRight needs the last index
	 * of each kind.
	 */
	public boolean hasLeft() {
		return index > 0;
	}

	public boolean hasRight() {
		switch (kind) {
		case KIND_药水:
			return index < 2;
		case KIND_魔法:
		case KIND_防守:
			return index < 3;
		}
		return false;
	}

	short[][] draw头像;

	short[][] draw说明;
	YKSprite yks_升级成功;

	/**
	 * Reads the index field rather than the argument, so callers update index before calling. It
	 * rebuilds the portrait and, for spell and defence pages, the description sprite, then the
	 * button and labels.
	 */
	public void changePic(byte ix) {
		this.removeChild(yks_头像, true);
		this.removeChild(yks_介绍, true);
		yks_头像 = YKSprite.getSSprite(draw头像[kind][index]);
		if (kind != KIND_药水) {
			if (kind == KIND_防守) {
				switch (index) {
				case 0:
					// Defence pages 0..2 are 矮人, 人 and 精灵, and person takes Denfer's kind for the
					// page; item 3 (the wall) leaves it unchanged.
					person = Denfer.KIND_矮人;
					break;
				case 1:
					person = Denfer.KIND_人;
					break;
				case 2:
					person = Denfer.KIND_精灵;
					break;
				default:
					break;
				}
			}
			yks_头像.setPosition(0, Tools.scaleSzieY(-66));
			yks_介绍 = YKSprite.getSSprite(draw说明[kind - 1][index]);
			yks_介绍.setPosition(Tools.scaleSzieX(7), Tools.scaleSzieY(-21)
					+ yks_介绍.getHeight() / 2);
			addChild(yks_介绍, 5);
		} else {
			yks_头像.setPosition(Tools.scaleSzieX(-77), Tools.scaleSzieY(-50));
		}
		addChild(yks_头像, 5);

		initUpBuy();

		updateNum();
	}

	public void setKind(byte kind) {
		if (this.kind == kind) {
			return;
		}
		this.removeChild(yks_头像, true);
		this.removeChild(yks_介绍, true);
		// Releases the image resources of the kind being left: its draw头像 row and, when that kind
		// is below KIND_防守, the draw说明 row with the same number.
		if (this.kind >= KIND_药水) {
			for (int i = 0; i < draw头像[this.kind].length; i++) {
				YKImage.removeImage(draw头像[this.kind][i]);
			}
			if (this.kind < KIND_防守) {
				for (int i = 0; i < draw说明[this.kind].length; i++) {
					YKImage.removeImage(draw说明[this.kind][i]);
				}
			}
		}
		this.kind = kind;
		switch (kind) {
		case KIND_药水:
			yks_头像 = YKSprite.getSSprite(draw头像[kind][0]);
			yks_头像.setPosition(Tools.scaleSzieX(-77), Tools.scaleSzieY(-50));
			addChild(yks_头像, 5);
			break;
		// KIND_防守 deliberately falls through to the spell layout after setting person, because
		// both pages use the same description-plus-portrait arrangement.
		case KIND_防守:
			person = Denfer.KIND_矮人;
		case KIND_魔法:
			yks_介绍 = YKSprite.getSSprite(draw说明[kind - 1][0]);
			yks_介绍.setPosition(Tools.scaleSzieX(-9), Tools.scaleSzieY(97));
			addChild(yks_介绍, 5);
			yks_头像 = YKSprite.getSSprite(draw头像[kind][0]);
			yks_头像.setPosition(0, Tools.scaleSzieY(-105));
			addChild(yks_头像, 5);
			break;
		default:
			break;
		}
		index = 0;

		updateNum();
	}

	/**
	 * Removes all four stat labels first, so only the ones that belong to the current page are
	 * added back; the price label stays attached and only its value and visibility change.
	 */
	public void updateNum() {
		this.removeChild(str_法力消耗, true);
		this.removeChild(str_伤害, true);
		this.removeChild(str_持续时间, true);
		this.removeChild(str_冷却时间, true);
		switch (kind) {
		case KIND_药水:
			str_价格.setValue(money_药水[index]);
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
			// The wall page reuses the str_法力消耗 label for wall HP and the str_伤害 label for wall
			// attack.
			case 3:

				str_法力消耗.setAnchorPoint(0, 0.5f);
				str_法力消耗.setPosition(Tools.scaleSzieX(-160),
						Tools.scaleSzieY(60));
				str_法力消耗.setValue(data.getWallHP());
				addChild(str_法力消耗, 49);

				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(130),
						Tools.scaleSzieY(60));
				str_伤害.setValue(data.getWallAtt());
				addChild(str_伤害, 49);

				str_价格.setValue(data.getWallMoney());
				break;
			default:
				break;
			}
			break;
		case KIND_魔法:

			switch (index) {
			case 0:

				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-120),
						Tools.scaleSzieY(50));
				str_伤害.setValue(data.getElecHurt());
				addChild(str_伤害, 49);

				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间
						.setPosition(Tools.scaleSzieX(110), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getElecLengque());
				addChild(str_冷却时间, 49);

				str_价格.setValue(data.getElecMoney());
				break;
			case 1:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-55),
						Tools.scaleSzieY(50));
				str_伤害.setValue(data.getStoneHurt());
				addChild(str_伤害, 49);

				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间
						.setPosition(Tools.scaleSzieX(160), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getStoneLengque());
				addChild(str_冷却时间, 49);

				str_价格.setValue(data.getStoneMoney());
				break;
			case 2:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-110),
						Tools.scaleSzieY(50));
				str_伤害.setValue(data.getFireHurt());
				addChild(str_伤害, 49);

				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间
						.setPosition(Tools.scaleSzieX(125), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getFireLengque());
				addChild(str_冷却时间, 49);

				str_价格.setValue(data.getFireMoney());
				break;
			case 3:
				str_伤害.setAnchorPoint(0, 0.5f);
				str_伤害.setPosition(Tools.scaleSzieX(-115),
						Tools.scaleSzieY(50));
				// The ice page shows getIceRange in the damage label's place.
				str_伤害.setValue(data.getIceRange());
				addChild(str_伤害, 49);

				str_冷却时间.setAnchorPoint(0, 0.5f);
				str_冷却时间
						.setPosition(Tools.scaleSzieX(125), Tools.scaleSzieY(50));
				str_冷却时间.setValue(data.getIceLengque());
				addChild(str_冷却时间, 49);

				str_价格.setValue(data.getIceMoney());
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		// At the highest level the price is hidden and the yks_升级成功 badge is shown; otherwise the
		// reverse.
		if(isMax()){
			str_价格.setVisible(false);
			yks_升级成功.setVisible(true);
		}else{
			yks_升级成功.setVisible(false);
			str_价格.setVisible(true);
		}
	}

	public void onEnter() {
		super.onEnter();
		registerWithTouch();
		registerWithTouch();
		runnables = new Vector<Runnable>();
		// Each AchData gets the same listener; its data parameter is the finished achievement and
		// hides the GameData field inside the callback.
		AchData[] datas = data.getAchDatas();

		AchData.AchDataChange change = new AchData.AchDataChange() {

			@Override
			public void over(final AchData data) {
				runnables.add(new Runnable() {

					@Override
					public void run() {
						YKSprite yks = YKSprite.getSSprite(data.getImageId());
						yks.setPosition(0, 0);
						yks.setScale(0.8f);
						yks.setOpacity(0);
						addChild(yks, 100);
						// The pop-up scales from 0.8 to 1 while fading in over 0.2 s, holds for 4
						// s, then shrinks to 0.9 while fading out over 0.1 s. The last action's
						// update detaches the sprite from its parent.
						yks.runAction(Sequence.actions(Spawn.actions(ScaleTo
								.action(0.2f, 1f), FadeIn.action(0.2f)), DelayTime.action(4),Spawn.actions(ScaleTo
								.action(0.1f, 0.9f), FadeOut.action(0.1f)),new FiniteTimeAction(1) {

									@Override
									public boolean isDone() {
										return false;
									}

									@Override
									public void update(float f) {
										target.getParent().removeChild(target, true);
									}

									
						}));
					}
				});
			}
		};
		for (AchData achData : datas) {
			achData.setChange(change);
		}

	}

	public void visit(Canvas canvas) {
		// Drains the queue in the order entries were added before the normal draw, so pending
		// achievement pop-ups join the node tree before this frame is drawn.
		while (runnables.size() > 0) {
			runnables.remove(0).run();
		}
		super.visit(canvas);
	}

	public void onExit() {
		super.onExit();

	}

	/**
	 * Creates the Toast on first use with the director's activity; later calls only change its
	 * text and show it again.
	 */
	private void showTextToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(YKDirector.sharedDirector().getActivity(),
					msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}
}
