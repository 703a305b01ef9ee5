/*
 * Runs one battle of a four-lane defence game as a scene layer. The constructor builds the HUD,
 * the map scenery, the wall and four defenders with their cassettes, then starts a clock action
 * and enemy spawning. Timed actions feed enemies into the lane vectors line1 to line4, and each
 * lane index matches one defender, one cassette and one pos_攻击 entry. Touch handlers send taps to
 * defender fire, potions, four skills, props and weapon buttons; the skills share cooldown flags
 * that GameShade overlays clear and spend MP held by GameMP. The game ends through toGameEnd, and
 * the pause, shop and end overlays all use child tag 1001 while pauseAllNode and resumeAllNode
 * freeze and thaw every action.
 */
package hll.dgs.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import game.data.GD;

import hll.dgs.elmenet.AlretRect;
import hll.dgs.elmenet.Cassette;
import hll.dgs.elmenet.Denfer;
import hll.dgs.elmenet.Enemy;
import hll.dgs.elmenet.IceSkill;
import hll.dgs.elmenet.Prop;
import hll.dgs.elmenet.Skill;
import hll.dgs.elmenet.WeaCho;
import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;
import hll.dgs.main.GamePos;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.action.Action;
import kxyfyh.yk.action.DelNode;
import kxyfyh.yk.action.RepeatForever;
import kxyfyh.yk.action.YKActionManage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.ScaleTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.music.YKMusicManage;
import kxyfyh.yk.node.AnimationData;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.sound.YKSoundManage;
import kxyfyh.yk.type.GTString;
import kxyfyh.yk.type.YKRect;

/**
 * 游戏主界面
 */
public class GamePlay extends YKLayer {
	/**
	 * 游戏单例
	 */
	public GameData data;
	/**
	 * 火焰技能选择范围中
	 */
	boolean isFire;
	/**
	 * 陨石技能选择范围中
	 */
	boolean isRange;
	/**
	 * 血量警告
	 */
	boolean isWarnHP;
	/**
	 * 魔法警告
	 */
	boolean isWarnMP;
	/**
	 * 冰冻状态
	 */
	boolean isIce;
	/**
	 * 暂停菜单打开
	 */
	boolean isMid;
	/**
	 * 角色动画
	 */
	public AnimationData and;
	/**
	 * 技能动画
	 */
	public AnimationData and_技能;
	/**
	 * 鼠标动画
	 */
	public AnimationData and_鼠标;
	/**
	 * 陨石技能CD
	 */
	boolean isCD陨石;
	/**
	 * 关卡地图
	 */
	public byte rankID;
	/**
	 * 角色ID
	 */
	public byte defenerID;
	/**
	 * 首次进入
	 */
	public boolean isFirst;
	/**
	 * 无限模式
	 */
	public boolean is无限模式;
	/**
	 * 限时模式
	 */
	public boolean is限时模式;
	/**
	 * 新手引导步骤
	 */
	byte stepCount;
	/**
	 * 游戏属性
	 * 
	 * @param ri
	 * @param level
	 *            ;
	 * @param de_id
	 */
	public GamePlay(byte ri, short level, byte de_id, boolean 无限模式, boolean 限时模式) {
		// ri selects the map and lane layout, level is the stage within that map, de_id is the
		// defender type, 无限模式 enables endless mode and 限时模式 enables timed mode.
		this.rankID = ri;
		// id is later combined with rankID as rankID * 10 + id, which indexes GamePos.RANKENEMYID
		// and feeds the boss HP formula in addBoss.
		this.id = level; //第几关
		defenerID = de_id;
		is无限模式 = 无限模式;
		is限时模式 = 限时模式;
		// 游戏音乐
		YKMusicManage.sharedScheduler().remove((short) 0);
		YKMusicManage.sharedScheduler().remove((short) 1);
		YKMusicManage.Music music = YKMusicManage.sharedScheduler().creat((short) 1,
				YKDirector.sharedDirector().getActivity(), 1);
		// Playback only starts inside the prepared callback, so the listener has to be set before
		// prepare() is called below.
		music.setOnPreparedMusicListener(new YKMusicManage.Music.OnPreparedMusicListener() {
			@Override
			public void onPrepared(YKMusicManage.Music music) {
				music.setLoop(true);
				music.start();
			}
		});
		music.prepare();
		// While data.isFirstPlay and can调节 are both true, onTouchDown and onTouchMove do nothing;
		// the tutorial steps in onTouchUp set it to false after each success and stepChange sets
		// it back to true.
		can调节 = true;
		isMid = false;
		isFirst = true;
		soundID = -1;
		// -1 matches no tutorial case in onTouchUp, and it differs from every step passed to
		// stepChange, so the first call always runs; onEnter sets 0 when the tutorial starts.
		stepCount = -1;
		// Centring the layer makes child positions relative to the screen centre, which is why the
		// touch code subtracts Tools.SCREEN_WIDTH_H and SCREEN_HEIGHT_H before comparing taps with
		// sprite positions.
		setPosition(getWidth() / 2f, getHeight() / 2f);
		data = GameData.getInstace();
		data.load();
		// The defender and skill animation buffers are built at the current screen scale; onExit
		// calls cleanBuff on these two, but not on and_鼠标.
		and = AnimationData.loadAnimation(GD.ANI_new);
		and.creatBuff(Tools.scalex, Tools.scaley);
		and_技能 = AnimationData.loadAnimation(GD.ANI_技能);
		and_技能.creatBuff(Tools.scalex, Tools.scaley);	
		// The vectors are filled in matching order: dfrs.get(i), casses.get(i), line(i+1) and
		// pos_攻击[i] all belong to lane i.
		dfrs = new Vector<Denfer>();
		props = new Vector<Prop>();
		line1 = new Vector<Enemy>();
		line2 = new Vector<Enemy>();
		line3 = new Vector<Enemy>();
		line4 = new Vector<Enemy>();
		casses = new Vector<Cassette>();
		gtm_金钱 = new GTString.Manage("0123456789",
				GD.UI_中菜单游戏界面_钱数_0, GD.UI_中菜单游戏界面_钱数_1,
				GD.UI_中菜单游戏界面_钱数_2, GD.UI_中菜单游戏界面_钱数_3,
				GD.UI_中菜单游戏界面_钱数_4, GD.UI_中菜单游戏界面_钱数_5,
				GD.UI_中菜单游戏界面_钱数_6, GD.UI_中菜单游戏界面_钱数_7,
				GD.UI_中菜单游戏界面_钱数_8, GD.UI_中菜单游戏界面_钱数_9);
		// The time glyph set also contains ':' so it can show nChange output such as "04:59"; it
		// is reused for both wave counters.
		gtm_时间 = new GTString.Manage(":0123456789",
				GD.UI_中菜单游戏界面_计时和怪波数_冒号, GD.UI_中菜单游戏界面_计时和怪波数_0,
				GD.UI_中菜单游戏界面_计时和怪波数_1, GD.UI_中菜单游戏界面_计时和怪波数_2,
				GD.UI_中菜单游戏界面_计时和怪波数_3, GD.UI_中菜单游戏界面_计时和怪波数_4,
				GD.UI_中菜单游戏界面_计时和怪波数_5, GD.UI_中菜单游戏界面_计时和怪波数_6,
				GD.UI_中菜单游戏界面_计时和怪波数_7, GD.UI_中菜单游戏界面_计时和怪波数_8,
				GD.UI_中菜单游戏界面_计时和怪波数_9);
		gtm_药水 = new GTString.Manage("0123456789",
				GD.UI_中菜单游戏界面_技能等级数_0, GD.UI_中菜单游戏界面_技能等级数_1,
				GD.UI_中菜单游戏界面_技能等级数_2, GD.UI_中菜单游戏界面_技能等级数_3,
				GD.UI_中菜单游戏界面_技能等级数_4, GD.UI_中菜单游戏界面_技能等级数_5,
				GD.UI_中菜单游戏界面_技能等级数_6, GD.UI_中菜单游戏界面_技能等级数_7,
				GD.UI_中菜单游戏界面_技能等级数_8, GD.UI_中菜单游戏界面_技能等级数_9);
		
		// HUD pieces sit at z 99 to 102, above the scenery (7 to 9), the defenders (10 to 13) and
		// the enemies (46 to 49), but below the pause menu overlays at 10000.
		YKSprite yks_前景 = YKSprite.getSSprite(GD.UI_中菜单游戏界面_工具条);
		yks_前景.setPosition(Tools.scaleSzieX(-427) + yks_前景.getWidth() / 2f,
				Tools.scaleSzieY(-173));
		addChild(yks_前景, 99f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_蓝旗标志);	
		yks_前景.setPosition(Tools.scaleSzieX(-276), Tools.scaleSzieY(-189));
		addChild(yks_前景, 100f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_黄旗标志);
		yks_前景.setPosition(Tools.scaleSzieX(-189), Tools.scaleSzieY(-189));
		addChild(yks_前景, 100f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_红旗标志);
		yks_前景.setPosition(Tools.scaleSzieX(-102), Tools.scaleSzieY(-189));
		addChild(yks_前景, 100f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_金钱图标);
		yks_前景.setPosition(Tools.scaleSzieX(-20), Tools.scaleSzieY(-175));
		addChild(yks_前景, 99f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_雷电术);
		// The four skill icons at x 122, 210, 298 and 387, y 189 are the same spots where useElec,
		// stoneKill, fireKill and iceKill place their GameShade cooldown masks and where addShade
		// flashes the glow.
		yks_前景.setPosition(Tools.scaleSzieX(122), Tools.scaleSzieY(189));
		addChild(yks_前景, 101f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_落石术);
		yks_前景.setPosition(Tools.scaleSzieX(210), Tools.scaleSzieY(189));
		addChild(yks_前景, 101f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_烈焰术);
		yks_前景.setPosition(Tools.scaleSzieX(298), Tools.scaleSzieY(189));
		addChild(yks_前景, 101f);
		yks_前景 = YKSprite.getSSprite(GD.游戏ui_寒冰术);
		yks_前景.setPosition(Tools.scaleSzieX(387), Tools.scaleSzieY(189));
		addChild(yks_前景, 101f);
		yks_前景 = YKSprite.getSSprite(GD.UI_中菜单游戏界面_怪兽波数);
		yks_前景.setPosition(Tools.scaleSzieX(427)
				- yks_前景.getWidth() / 2f, Tools.scaleSzieY(-206));
		addChild(yks_前景, 101f);
		yks_前景 = YKSprite.getSSprite(GD.UI_扛);
		yks_前景.setPosition(Tools.scaleSzieX(316), Tools
				.scaleSzieY(-208));
		addChild(yks_前景, 102f);
		yks_前景 = YKSprite.getSSprite(GD.UI_游戏界面小宝石);
		yks_前景.setPosition(Tools.scaleSzieX(-16), Tools
				.scaleSzieY(-215));
		addChild(yks_前景, 102f);
		// Only maps 0, 1 and 2 get scenery; any other rankID adds none. In each case the z 100
		// piece covers the top strip, and the z 7 to 9 pieces lie behind the defenders.
		switch (rankID) { // 关卡地图
		case 0:
			addChild(YKSprite.getSSprite(GD.场景1_场景2), 9f);
			yks_前景 = YKSprite.getSSprite(GD.场景1_场景1);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(240)
					- yks_前景.getHeight() / 2f);
			addChild(yks_前景, 100f);
			yks_前景 = YKSprite.getSSprite(GD.场景1_场景3);
			yks_前景.setPosition(Tools.scaleSzieX(-144), Tools.scaleSzieY(-44));
			addChild(yks_前景, 8f);
			yks_前景 = YKSprite.getSSprite(GD.场景1_场景4);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(-240)
					+ yks_前景.getHeight() / 2f);
			// The moves add up to +5, -10 and +5 over 2 s, so each loop ends where it started and
			// the repeat never drifts.
			yks_前景.runAction(RepeatForever.action(Sequence.actions(MoveBy.action_2(.5f, 0, Tools.scaleSzieY(5)),
					MoveBy.action_2(1, 0, Tools.scaleSzieY(-10)), MoveBy.action_2(.5f, 0, Tools.scaleSzieY(5)))));
			addChild(yks_前景, 8f);
			yks_前景 = YKSprite.getSSprite(GD.场景1_场景6);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(-240)
					+ yks_前景.getHeight() / 2f);
			addChild(yks_前景, 7f);
			break;
		case 1:
			addChild(YKSprite.getSSprite(GD.场景2_场景2), 9f);
			yks_前景 = YKSprite.getSSprite(GD.场景2_场景1);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(240)
					- yks_前景.getHeight() / 2f);
			addChild(yks_前景, 100f);
			yks_前景 = YKSprite.getSSprite(GD.场景2_场景3);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(-240)
					+ yks_前景.getHeight() / 2f);
			addChild(yks_前景, 7f);
			break;
		case 2:
			addChild(YKSprite.getSSprite(GD.场景3_场景3), 9f);
			yks_前景 = YKSprite.getSSprite(GD.场景3_场景2);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(240)
					- yks_前景.getHeight() / 2f);
			addChild(yks_前景, 100f);			
			yks_前景 = YKSprite.getSSprite(GD.场景3_场景1);
			yks_前景.setPosition(Tools.scaleSzieX(-427)
					+ yks_前景.getWidth() / 2f, Tools.scaleSzieY(240)
					- yks_前景.getHeight() / 2f);
			addChild(yks_前景, 8f);			
			yks_前景 = YKSprite.getSSprite(GD.场景3_场景4);
			yks_前景.setPosition(Tools.scaleSzieX(427)
					- yks_前景.getWidth() / 2f, Tools.scaleSzieY(-240)
					+ yks_前景.getHeight() / 2f);
			addChild(yks_前景, 7f);
			break;
		}
		//各级城墙级别
		switch (data.level_城墙) {
		case 0:		
		case 1:
		case 2:
		case 3:
			yks_城墙 = YKSprite.getSSprite(GD.场景1_阻挡物1);
			yks_城墙.setPosition(GamePos.POS_城墙[rankID].x,
					GamePos.POS_城墙[rankID].y);
			// pos_攻击 holds per-lane values indexed by lane number in addEnemy and addBoss, and
			// each new Enemy gets the value for its lane.
			pos_攻击 = GamePos.POS_攻击点[rankID][0];
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			yks_城墙 = YKSprite.getSSprite(GD.场景1_阻挡物2);
			yks_城墙.setPosition(GamePos.POS_城墙[rankID].x,
					GamePos.POS_城墙[rankID].y);
			pos_攻击 = GamePos.POS_攻击点[rankID][0];
			break;
		case 8:
		case 9:
		case 10:
			yks_城墙 = YKSprite.getSSprite(GD.场景1_阻挡物3);
			yks_城墙.setPosition(GamePos.POS_城墙[rankID].x,
					GamePos.POS_城墙[rankID].y);
			pos_攻击 = GamePos.POS_攻击点[rankID][1];
			break;
		}
		addChild(yks_城墙, 9f);

		// Each defender is bound to its own lane vector. The rising z (10 to 13) makes later lanes
		// draw over earlier ones.
		Denfer de = new Denfer(and, this, de_id, line1);
		de.setPosition(GamePos.POSINDEX[ri][0][0],
				GamePos.POSINDEX[ri][0][1]);
		dfrs.add(de);
		addChild(de, 10f);
		Denfer de1 = new Denfer(and, this, de_id, line2);
		de1.setPosition(GamePos.POSINDEX[ri][1][0],
				GamePos.POSINDEX[ri][1][1]);
		dfrs.add(de1);
		addChild(de1, 11f);
		Denfer de2 = new Denfer(and, this, de_id, line3);
		de2.setPosition(GamePos.POSINDEX[ri][2][0],
				GamePos.POSINDEX[ri][2][1]);
		dfrs.add(de2);
		addChild(de2, 12f);
		Denfer de3 = new Denfer(and, this, de_id, line4);
		de3.setPosition(GamePos.POSINDEX[ri][3][0],
				GamePos.POSINDEX[ri][3][1]);
		dfrs.add(de3);
		addChild(de3, 13f);
		
		// One cassette per defender, so initCass can pair casses.get(i) with dfrs.get(i) by index.
		for (int i = 0; i < dfrs.size(); i++) {
			casses.add(new Cassette(this));
		}
		initCass();

		// These must run before spawning starts: addEnemyAction writes to str_进来波数 made in addNUM,
		// enemy attack listeners use hp from addGMP, and toMidMenu relies on menu from addItem.
		addGMP();
		addItem();
		addNUM();
		//is限时模式
		if (is限时模式) {
			// Timed mode counts down from 300 s and wins at zero. Each frame the remaining time is
			// rounded and shown as mm:ss; for example, 299.4 s rounds to 299 and shows "04:59".
			runAction(new Action() {
				float time;

				@Override
				public void start(YKNode target) {
					super.start(target);
					// overTime starts as "05:00" and is not updated again in this mode, because
					// step only writes str_时间.
					overTime = nChange(300);
					time = 300;
				}

				@Override
				public boolean isDone() {
					return time <= 0;
				}

				@Override
				public void step(float dt) {
					time -= dt;
					if (time <= 0) {
						toGameEnd(true);
					} else {
						num_时间 = Math.round(time);
						String over = nChange(num_时间);
						str_时间.setValue(over);
					}
				}

			});
		} else {
			// Outside timed mode the clock counts up and isDone polls isEnemyEmp each frame. The
			// first time it is true, a win is scheduled 3 s later and isDone returns true so the
			// action ends and the win is scheduled once.
			runAction(new Action() {
				float time;

				@Override
				public boolean isDone() {
					if (isEnemyEmp()) {
						runAction(Sequence.actions(DelayTime.action(3.0f),
								CallFunR.action(new CallFunR.Run() {
									@Override
									public void start(YKNode arg0) {
										toGameEnd(true);
									}

								})));
						return true;
					}
					return false;
				}

				@Override
				public void step(float dt) {
					// Only overTime is refreshed in this mode; str_时间 is created only in timed
					// mode.
					time += dt;
					num_时间 = Math.round(time);
					overTime = nChange(num_时间);
				}

			});
		}
		// Prepares the translucent cyan fill that visit uses for the stone and ice aiming oval.
		initP();
		
		registerWithTouch();
		// Stage mode: num_关卡 = rankID * 10 + id, so map 1, level 3 gives 13, a random-spawn gap of
		// 5.0 - 1.3 = 3.7 s and the enemy mix GamePos.RANKENEMYID[13]. The first wave waits 30 s
		// and spawns every 2.5 s.
		if (!is无限模式 && !is限时模式) {
			time_规则 = 2.5f;
			time_波数延迟 = 30;
			byte num_关卡 = (byte) (rankID * 10 + id); 
			
			time_不规则 = 5.0f - 0.1f * num_关卡;
			num_随机数 = GamePos.RANKENEMYID[num_关卡];
			
				addEnemyAll();
		} else { 
			// Endless and timed modes use mix 7, the hardest table in getEnemy, a 2.2 s gap and
			// almost no wait before the first wave, and have no random spawner.
			num_随机数 = 7; 
			time_规则 = 2.2f;
			time_波数延迟 = .1f;
			 addEnemyUnless();
		}

		 //add weapon button
		 weacho = new WeaCho(this); 
	}

	/**
	 * Wall HP bar; its addHp ends the game as a loss when the total drops to 0 or below.
	 */
	GameHP hp;

	GameMP mp;

	YKMenu menu;

	/**
	 * HP,MP 槽
	 */
	public void addGMP() {
		// setHp sets both the current and the maximum value, so the bar starts full at the wall HP
		// from GameData; MP likewise starts full at 100.
		hp = new GameHP();
		hp.setHp(data.getWallHP());
		addChild(hp, 90f);

		mp = new GameMP();
		mp.setMp(100);
		addChild(mp, 90f);
	}

	/**
	 * 暂停按钮
	 */
	public void addItem() {
		// The menu holds only the pause button. The tutorial and the game-end and pause paths
		// switch its touch handling off and on.
		menu = new YKMenu();
		XYMenuItem item = new XYMenuItem(YKImage.getSImageForID(GD.游戏ui_暂停按钮),
				YKImage.getSImageForID(GD.游戏ui_暂停按钮遮罩));
		item.setPosition(Tools.scaleSzieX(377), Tools.scaleSzieY(-135));
		// The tap does not open the menu directly; it runs an action that calls toMidMenu 0.1 s
		// later.
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode arg0) {
				runAction(Sequence.actions(DelayTime.action(0.1f),
						CallFunR.action(new CallFunR.Run() {
							@Override
							public void start(YKNode arg0) {
								toMidMenu();
							}
						})));
			}
		});
		menu.addChild(item, 1f);
		addChild(menu, 100f);
	}

	/**
	 * Waves still to start; addEnemyAction lowers it by one each time and the final-wave check
	 * fires when it reaches 0.
	 */
	int num_波数;

	/**
	 * Waves started so far, shown by str_进来波数 and used by addEnemyAction to pick the next wave's
	 * settings.
	 */
	int num_进入波数;

	public void addNUM() {
		//关卡波数显示
		if (rankID == 0) {
			// Stage wave totals: map 0 levels 0 and 1 have one wave, other map-0 levels have 2,
			// map 1 has 3 and map 2 has 4.
			if (id == 0 | id == 1) {
				num_波数 = 1;
			} else {
				num_波数 = rankID + 2;
			}
		} else {
			num_波数 = rankID + 2;
		}

		str_金钱 = gtm_金钱.creatString();
		str_金钱.setAnchorPoint(0, 0.5f);
		str_金钱.setPosition(Tools.scaleSzieX(12), Tools.scaleSzieY(-177));
		str_金钱.setValue(data.money);
		addChild(str_金钱, 102f);
		//游戏单位时间计时器
		if (is限时模式) { //如果是限时模式
			num_时间 = 300;
			str_时间 = gtm_时间.creatString(); 
			str_时间.setAnchorPoint(.5f, 0.5f);
			str_时间.setPosition(Tools.scaleSzieX(8), Tools.scaleSzieY(-130));
			str_时间.setValue(nChange(num_时间));
			addChild(str_时间, 102f);
		} else {
			num_时间 = 0;
		}
		//血药数
		str_血 = gtm_药水.creatString();
		str_血.setAnchorPoint(0, 0.5f);
		str_血.setPosition(Tools.scaleSzieX(-105), Tools.scaleSzieY(-167));
		str_血.setValue(data.num_治疗);
		addChild(str_血, 102f);
		//魔药数
		str_魔 = gtm_药水.creatString();
		str_魔.setAnchorPoint(0, 0.5f);
		str_魔.setPosition(Tools.scaleSzieX(-276), Tools.scaleSzieY(-167));
		str_魔.setValue(data.num_魔法);
		addChild(str_魔, 102f);
		//冷却药数
		str_冷却 = gtm_药水.creatString();
		str_冷却.setAnchorPoint(0, 0.5f);
		str_冷却.setPosition(Tools.scaleSzieX(-191), Tools.scaleSzieY(-167));
		str_冷却.setValue(data.num_冷却);
		addChild(str_冷却, 102f);

		// Endless and timed modes show and count 9999 waves, so the final-wave branch in
		// addEnemyAction is never reached.
		if (is限时模式 || is无限模式) {
			num_波数 = 9999;
		}
		// 总波数
		str_总波数 = gtm_时间.creatString();
		str_总波数.setAnchorPoint(0, 0.5f);
		str_总波数.setPosition(Tools.scaleSzieX(325), Tools.scaleSzieY(-206));
		str_总波数.setValue(num_波数);
		addChild(str_总波数, 102f);

		// 出场波数
		str_进来波数 = gtm_时间.creatString();
		// Right-anchoring the started count at x 305 and left-anchoring the total at x 325 puts
		// the two numbers on either side of the sprite placed at x 316.
		str_进来波数.setAnchorPoint(1, 0.5f);
		str_进来波数.setPosition(Tools.scaleSzieX(305), Tools.scaleSzieY(-206));
		str_进来波数.setValue(num_进入波数);
		addChild(str_进来波数, 102f);
		//宝石数
		str_宝石 = gtm_药水.creatString();
		str_宝石.setAnchorPoint(0, 0.5f);
		str_宝石.setPosition(Tools.scaleSzieX(9), Tools.scaleSzieY(-215));
		str_宝石.setValue(data.num_宝石);
		addChild(str_宝石, 102f);
	}

	/**
	 * Starts two spawners. One is tagged 100 and calls addEnemy forever with a gap of time_不规则;
	 * the other is the first counted wave of 8. stopAction(100) in addEnemyAction ends the random
	 * one on the final wave.
	 */
	public void addEnemyAll() {
		// The RepeatForever never finishes, so this Sequence never moves on; only the tag 100 lets
		// it be stopped.
		runAction(Sequence.actions( 
				RepeatForever.action(Sequence.actions(
						CallFunR.action(new CallFunR.Run() {
							@Override
							public void start(YKNode arg0) {
								addEnemy(); //random enemy
						}}),
						DelayTime.action(time_不规则)))), 100);
			addEnemyAction(8);
	}

	/**
	 * Endless and timed modes skip the random spawner and rely on the chained waves alone.
	 */
	public void addEnemyUnless() {
		addEnemyAction(8);
	}

	/**
	 * 加怪
	 */
	public void addEnemyAction(int n) {
		// Each call is one wave: it bumps the counters, waits time_波数延迟, spawns n enemies time_规则
		// apart, then the trailing callback starts the next wave by calling this method again.
		num_进入波数++;
		str_进来波数.setValue(num_进入波数);
		num_波数--;
		// Trace for map 1 in stage mode (3 waves): 8 enemies after 30 s leave 2 waves; then 10
		// after 40 s leave 1; then 12 after 50 s leave 0, and that wave's callback brings in the
		// boss.
		runAction(Sequence.actions(DelayTime.action(time_波数延迟),
				RepeatForever.action(Sequence.actions(
						CallFunR.action(new CallFunR.Run() {
							@Override
							public void start(YKNode arg0) {
								addEnemy();
						}}), DelayTime.action(time_规则)),n),
				CallFunR.action(new CallFunR.Run() {
						@Override
						public void start(YKNode arg0) {
							// When the last counted wave in stage mode has spawned, the random
							// spawner stops, the boss comes in and is规则 is set. From then on an
							// empty field counts as cleared.
							if ( num_波数 <= 0 && !is无限模式 && !is限时模式 )
							{
								// Stops the tag 100 random spawner from addEnemyAll, so only the
								// boss and the enemies already on the field remain.
								stopAction(100);
								addBoss();
								is规则 = true;
							} else {
								// Waves 1 to 3 shorten the spawn gap. From the fourth wave on,
								// each wave is 30 enemies 0.5 s apart and reuses the last delay
								// set. Waves 30 and 50 call data.getUnless with ACH_不科学 and ACH_当一波.
								switch (num_进入波数) {
								case 1:
									time_规则 = 2.0f;
									time_波数延迟 = (is无限模式 | is限时模式) ? 3f
											: 40f;
									addEnemyAction(10);
									break;
								case 2:
									time_规则 = 1.7f;
									time_波数延迟 = (is无限模式 | is限时模式) ? 3f
											: 50f;
									addEnemyAction(12);
									break;
								case 3:
									time_波数延迟 = (is无限模式 | is限时模式) ? 3f
											: 40f;
									time_规则 = 1.4f;
									addEnemyAction(14);
									break;
								case 30:
									time_规则 = 0.5f;
									data.getUnless(GameData.ACH_不科学);
									addEnemyAction(30);
									break;
								case 50:
									time_规则 = 0.5f;
									data.getUnless(GameData.ACH_当一波);
									addEnemyAction(30);
									break;
								default:
									time_规则 = 0.5f;
									addEnemyAction(30);
									break;
								}
							}
						}
				})));
	}
	
	/**
	 * Selects the enemy-type table in getEnemy; 2 to 7 have their own tables and any other value
	 * always yields type 1.
	 */
	int num_随机数;

	/**
	 * Gap between spawns inside a wave; also the gap read when the next wave is built.
	 */
	float time_规则;

	/**
	 * Wait before each wave's first spawn.
	 */
	float time_波数延迟;

	/**
	 * Gap of the random spawner from addEnemyAll; it is fixed once in the constructor.
	 */
	float time_不规则;

	YKSprite yks_城墙;

	/**
	 * True only when all four lanes are empty and is规则 is set. Empty lanes between earlier waves
	 * therefore never end the game; enemies leave the lanes only through the death listeners.
	 */
	public boolean isEnemyEmp() {
		boolean z = line1.size() < 1;
		z &= line2.size() < 1;
		z &= line3.size() < 1;
		z &= line4.size() < 1;
		return z & is规则;
	}

	
	public void getProp(Enemy e) {
		// The roll is out of 200: three values give KIND_治疗 (1.5%), two give KIND_魔法 (1%), and
		// one gives KIND_冷却 (0.5%).
		int n = Tools.nextInt(200);
		switch (n) {
		case 11:
		case 22:
		case 33:
			props.add(new Prop(this, Prop.KIND_治疗, e.num_死亡金钱, e));
			break;
		case 44:
		case 55:
			props.add(new Prop(this, Prop.KIND_魔法, e.num_死亡金钱, e));
			break;
		case 88:
			props.add(new Prop(this, Prop.KIND_冷却, e.num_死亡金钱, e));
			break;
		default:
			break;
		}
		// A KIND_金币 Prop is built on every death but never added to props, so taps in onTouchUp
		// never reach it.
		new Prop(this, Prop.KIND_金币, e.num_死亡金钱, e); 
	}

	/**
	 * 描述：添加怪物.
	 */
	public void addEnemy() {
		// Picks one of the four lanes with equal chance; the z order 46 to 49 follows the lane, so
		// later lanes draw over earlier ones.
		int m = Tools.nextInt(4);
		switch (m) {
		case 0:
			addEnemy(0, line1, 46);
			break;
		case 1:
			addEnemy(1, line2, 47);
			break;
		case 2:
			addEnemy(2, line3, 48);
			break;
		case 3:
			addEnemy(3, line4, 49);
			break;
		}
	}
	
	public void addBoss() {

		int m = Tools.nextInt(4);
		switch (m) {
		case 0:
			addBoss(0, line1, 46);
			break;
		case 1:
			addBoss(1, line2, 47);
			break;
		case 2:
			addBoss(2, line3, 48);
			break;
		case 3:
			addBoss(3, line4, 49);
			break;
		}
	}
	/**
	 * 描述：添加Boss.
	 */
	public void addBoss(int n, Vector<Enemy> ene, int flag) {
		// Type 8 is used only for the boss; regular enemies take their type from getEnemy.
		Enemy e = new Enemy((byte) 8, pos_攻击[n], this);
		// Spawns 90 scaled units to the right of the screen's right edge in centred coordinates.
		// The y is the lane's y minus 0, 2, 4 or 6 times Tools.scalex, so enemies in one lane do
		// not line up exactly.
		e.setPosition(
				Tools.SCREEN_WIDTH_H + Tools.scaleSzieX(90),
				GamePos.POSINDEX[rankID][n][1] - Tools.scalex
						* Tools.nextInt(4) * 2);
		// Integer division truncates toward zero, so every rankID + id below 9 gives 5000 (for
		// example, (0 + 0 - 4) / 5 is 0). Map 2 level 9 gives 7 / 5 = 1, or 7000.
		e.setHP((( (rankID + id - 4) / 5 ) * 2000) + 5000 );//Boss 血量
		// Each hit lowers the wall HP by the enemy's attack value, then passes data.getWallAtt()
		// to addFanshang on the attacker.
		e.addAtt(new Enemy.AttackListener() {
			@Override
			public void attack(Enemy e) {
				
				hp.addHp(-e.attack);
				e.addFanshang(data.getWallAtt());
			}

		});
		// Besides the normal death bookkeeping, the boss's death sets is规则 and opens GameTiger 0.1
		// s later.
		e.addDea(new Enemy.DeadListener() {
			@Override
			public void dead(Enemy enemy) {
				getProp(enemy);
				num_杀怪数++;
				score += enemy.num_死亡金钱;
				data.kill();
				// Removing the enemy from its lane keeps isEnemyEmp, getLine and the skill scans
				// limited to enemies still in play.
				ene.remove(enemy);
				runAction(Sequence.actions(DelayTime.action(0.1f),
						CallFunR.action(new CallFunR.Run() {
							@Override
							public void start(YKNode arg0) {
								is规则 = true;
								toGameTiger();
							}
						})));
			}
		});
		addChild(e, flag);
		ene.add(e);
		e.ST(Enemy.ST_行走);
	}
	/**
	 * 怪入场
	 * @param n
	 * @param ene
	 * @param flag
	 */
	public void addEnemy(int n, Vector<Enemy> ene, int flag) {
		// Same spawn rules as addBoss, but the type comes from getEnemy and the HP is left to
		// Enemy.
		Enemy e = new Enemy(getEnemy(), pos_攻击[n], this);
		e.setPosition(
				Tools.SCREEN_WIDTH_H + Tools.scaleSzieX(90),
				GamePos.POSINDEX[rankID][n][1] - Tools.scalex
						* Tools.nextInt(4) * 2);
		e.addAtt(new Enemy.AttackListener() {
			@Override
			public void attack(Enemy e) {
				hp.addHp(-e.attack);
				e.addFanshang(data.getWallAtt());
			}

		});
		e.addDea(new Enemy.DeadListener() {
			@Override
			public void dead(Enemy enemy) {
				getProp(enemy);
				num_杀怪数++;
				score += enemy.num_死亡金钱;
				data.kill();
				ene.remove(enemy);
			}
		});
		addChild(e, flag);
		ene.add(e);
		e.ST(Enemy.ST_行走);
	}

	Paint paint = new Paint();

	/**
	 * Alpha 88 of 255 keeps the aiming oval see-through over the field.
	 */
	public void initP() {
		paint.setColor(Color.CYAN);
		paint.setAntiAlias(true);
		paint.setAlpha(88);
		paint.setStyle(Paint.Style.FILL);
	}

	FireRange fireRange;

	/**
	 * The clip rectangle is computed once, when the field is initialised, from the screen values
	 * in Tools.
	 */
	RectF rect = new RectF(0, Tools.SCREEN_HEIGHT_H - Tools.scaleSzieY(-240),
			Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT_H - Tools.scaleSzieY(240));

	/**
	 * 渲染
	 */
	@Override
	public void visit(Canvas canvas) {
		// Clipping before super.visit limits every child drawn this frame. The oval is drawn after
		// the children, so it sits on top of them.
		canvas.clipRect(rect);
		super.visit(canvas);

		// The oval is centred on touchX and touchY in raw screen coordinates and is 200 by 120
		// scaled units, matching what stone and ice aiming read.
		if (isRange | isIce) {
			canvas.drawOval(new RectF(touchX - Tools.scaleSzieX(100), touchY
					- Tools.scaleSzieY(60), touchX + Tools.scaleSzieX(100),
					touchY + Tools.scaleSzieY(60)), paint);
		}
	}

	/**
	 * 动作暂停
	 * @param node
	 */
	private void pauseAllNode(YKNode node) {
		// Pauses this node's actions and then recurses through every descendant; resumeAllNode
		// mirrors it. A node added after the pause is not paused.
		YKActionManage.sharedManager().pauseAllActions(node);
		for (YKNode node2 : node.getChilds()) {
			pauseAllNode(node2);
		}
	}

	/**
	 * 暂停
	 */
	public void toMidMenu() {
		// The isMid guard keeps a second tap from stacking another pause menu on tag 1001.
		if (!isMid) {
			// Saved first, like toGameEnd, since 继续 and the shop reload the save.
			data.save();
			setRegisterWithTouch(false);
			YKSoundManage.sharedScheduler().pause();
			menu.setRegisterWithTouch(false);
			pauseAllNode(this);
			isMid = true;
			GameMid midMenu = new GameMid(this);
			addChild(midMenu, 10000f, 1001);
		}
	}

	/**
	 * Pauses input, sound and all actions the same way as toMidMenu, but without the isMid flag or
	 * a tag-1001 child being added here.
	 */
	public void toGameTiger() {
		setRegisterWithTouch(false);
		YKSoundManage.sharedScheduler().pause();
		pauseAllNode(this);
		GameTiger tiger = new GameTiger(this);
	}

	/**
	 * 继续
	 * 
	 * @param node
	 *            ;
	 */
	public void resumeAllNode(YKNode node) {
		YKActionManage.sharedManager().resumeAllActions(node);
		for (YKNode node2 : node.getChilds()) {
			resumeAllNode(node2);
		}
	}

	/**
	 * 描述：暂停后继续.
	 */
	public void toMidMenuEnd() {
		if (isMid) {
			// The save is reloaded because the pause menu and shop may have changed it; only the
			// gem counter is refreshed here. Sound resumes only when sound is switched on.
			data.load();
			str_宝石.setValue(data.num_宝石);
			if (YKSoundManage.sharedScheduler().isOpen()) {
				YKSoundManage.sharedScheduler().resume();
			}
			resumeAllNode(this);
			registerWithTouch();
			menu.setRegisterWithTouch(true);
			isMid = false;
			removeChild(1001, true);
		}
	}

	public int soundID;

	/**
	 * Reached from three places: the timed-mode countdown, the cleared-field check (both wins) and
	 * the wall HP reaching 0 (a loss).
	 */
	public void toGameEnd(boolean b) {
		data.save();
		unregisterWithTouch();
		YKSoundManage.sharedScheduler().pause();
		menu.setRegisterWithTouch(false);
		pauseAllNode(this);

		YKMusicManage.sharedScheduler().pause();
		// The id of the win or loss sound is kept in soundID, which holds -1 until this point.
		if (b) {
			soundID = YKSoundManage.sharedScheduler().play(GD.胜利);
		} else {
			soundID = YKSoundManage.sharedScheduler().play(GD.失败);
		}

		GameEnd end = new GameEnd(this, b);
		addChild(end, 10000f, 1001);
	}

	/**
	 * 暂停/继续
	 */
	@Override
	public boolean onTouchBack() {
		// Toggles pause. The opening half matches toMidMenu except that it uses
		// unregisterWithTouch; the closing half matches toMidMenuEnd but does not reload data.
		if (!isMid) {
			data.save();
			unregisterWithTouch();
			YKSoundManage.sharedScheduler().pause();
			menu.setRegisterWithTouch(false);
			pauseAllNode(this);
			isMid = true;
			GameMid midMenu = new GameMid(this);
			addChild(midMenu, 10000f, 1001);
		} else {
			if (YKSoundManage.sharedScheduler().isOpen()) {
				YKSoundManage.sharedScheduler().resume();
			}
			resumeAllNode(this);
			registerWithTouch();
			menu.setRegisterWithTouch(true);

			isMid = false;
			removeChild(1001, true);
		}
		return super.onTouchBack();
	}

	/**
	 * touch
	 */
	float touchX;
	/**
	 * touchX and touchY are raw screen coordinates as set by onTouchDown and by onTouchMove during
	 * stone or ice aiming. During fire aiming onTouchMove stores centred coordinates in them
	 * instead.
	 */
	float touchY;

	@Override
	public boolean onTouchDown(MotionEvent e) {
		// The empty statement makes a touch-down do nothing while the tutorial is waiting; every
		// path returns true.
		if (data.isFirstPlay & can调节);
		else {
			float xp = e.getX() - Tools.SCREEN_WIDTH_H;
			float yp = e.getY() - Tools.SCREEN_HEIGHT_H;
			touchX = e.getX();
			touchY = e.getY();

			// Seven click spots are checked in order and the first within 38 * scalex wins. Its
			// index goes to useSkill: 0 mana potion, 1 cooldown refresh, 2 heal, 3 to 6 the four
			// skills.
			for (int i = 0; i < GamePos.POS_点击点.length; i++) {
				double dis_xy = Math.hypot(GamePos.POS_点击点[i].x - xp,
						GamePos.POS_点击点[i].y - yp);
				if (dis_xy < 38 * Tools.scalex) {
					useSkill(i);
					return true;
				}
			}
			return true;
		}
		return true;
	}

	@Override
	public boolean onTouchMove(MotionEvent e) {
		if (data.isFirstPlay & can调节);
		else {
			// Stone and ice aiming track the finger in screen space, which visit's oval uses
			// directly.
			if (isRange | isIce) {
				touchX = e.getX();
				touchY = e.getY();
			}
			// The fire indicator is a child of this centred layer, so the finger position is
			// shifted to centred coordinates before moving it.
			if (isFire) {
				touchX = e.getX() - Tools.SCREEN_WIDTH_H;
				touchY = e.getY() - Tools.SCREEN_HEIGHT_H;
				fireRange.setPosition(touchX, touchY);

			}
		}
		return true;
	}


	/**
	 * Tutorial steps: 1 points at the lightning icon, 2 at a potion slot, 3 at both weapon buttons
	 * (pointer tags 80 and 81), and 4 ends the tutorial. Each step adds a blinking hint held in
	 * yks_说明 so onTouchUp can remove it.
	 */
	public void stepChange(byte st) {
		if (stepCount != st) {
			stepCount = st;
			can调节 = true;
			switch (stepCount) {
			case 1:		
				YKAnimation yka = new YKAnimation(and_鼠标);
				yka.setPosition(Tools.scaleSzieX(122), Tools.scaleSzieY(189));
				yka.runAction(YKAnimation.AniAction.action(1, -1));
				addChild(yka, 200f, 80);
				yks_说明 = YKSprite.getSSprite(GD.UI_四种魔法);
				yks_说明.setPosition(Tools.scaleSzieX(172), Tools.scaleSzieY(-112));
				yks_说明.runAction(RepeatForever.action(Sequence.actions(
						FadeOut.action(0.8f), FadeIn.action(0.8f))));
				addChild(yks_说明, 200f);				
				break;
			case 2:	
				yka = new YKAnimation(and_鼠标);
				yka.setPosition(Tools.scaleSzieX(-280), Tools.scaleSzieY(-189));
				yka.runAction(YKAnimation.AniAction.action(1, -1));
				addChild(yka, 200f, 80);
				yks_说明 = YKSprite.getSSprite(GD.UI_魔法瓶);
				yks_说明.setPosition(Tools.scaleSzieX(-217), Tools.scaleSzieY(-127));
				yks_说明.runAction(RepeatForever.action(Sequence.actions(
						FadeOut.action(0.8f), FadeIn.action(0.8f))));
				addChild(yks_说明, 200f);				
				break;
			case 3:
				yka = new YKAnimation(and_鼠标);
				yka.setPosition(Tools.scaleSzieX(-265), Tools.scaleSzieY(210));
				yka.runAction(YKAnimation.AniAction.action(1, -1));
				addChild(yka, 200f, 80);
				yka = new YKAnimation(and_鼠标);
				yka.setPosition(Tools.scaleSzieX(32), Tools.scaleSzieY(210));
				yka.runAction(YKAnimation.AniAction.action(1, -1));
				addChild(yka, 200f, 81);
				yks_说明 = YKSprite.getSSprite(GD.UI_魔法瓶);
				yks_说明.setPosition(Tools.scaleSzieX(64), Tools.scaleSzieY(146));
				yks_说明.runAction(RepeatForever.action(Sequence.actions(
						FadeOut.action(0.8f), FadeIn.action(0.8f))));
				addChild(yks_说明, 200f);
				break;
			case 4:
				// Ending the tutorial gives the pause button back and saves, so the tutorial does
				// not run again.
				data.isFirstPlay = false;
				menu.setRegisterWithTouch(true);
				data.save();
				break;
			}
		}

	}

	/**
	 * Blocks onTouchDown and onTouchMove during the tutorial while true; it is false only during
	 * the 3 s between a finished step and the next one.
	 */
	boolean can调节;

	@Override
	public boolean onTouchUp(MotionEvent e) {
		// Taps are handled on release, in centred coordinates.
		float xp = e.getX() - Tools.SCREEN_WIDTH_H;
		float yp = e.getY() - Tools.SCREEN_HEIGHT_H;
		if (!data.isFirstPlay) {
			int i;
			// Defender taps come first. The target is 40 scaled units above each defender
			// position, with a radius of 70 * scalex, and a hit calls newFire. A skill tap over a
			// defender therefore fires the defender and leaves the skill flag set.
			for (i = 0; i < 4; i++) {
				double dis_xy = Math.hypot(GamePos.POSINDEX[rankID][i][0]
						- xp, GamePos.POSINDEX[rankID][i][1] - yp
						- Tools.scaleSzieX(40));
				if (dis_xy < Tools.scalex * 70) {
					newFire(dfrs.get(i), i);
					return true;
				}
				
			}
			// Only one aiming mode is resolved per tap, in the order stone, ice, fire. Each
			// handler clears its own flag first.
			if (isRange) {
				stoneKill(xp, yp);

				return true;
			} else if (isIce) {
				iceKill();
				return true;
			} else if (isFire) {
				fireKill(xp, yp);
				return true;
			} else {
				// At most one prop is collected per tap: the first within 30 * scalex is removed
				// from the scene and from props.
				for (i = 0; i < props.size(); i++) {
					double dis = Math.hypot(xp
							- props.get(i).getPositionX(), yp
							- props.get(i).getPositionY());
					if (dis <= Tools.scalex * 30) {

						props.get(i).removeProp();
						props.remove(i);
						return true;
					}
				}
				// Weapon buttons at (-265, 210) and (32, 210) with a 20 * scalex radius pass true
				// or false to weacho.ST.
				if (Math.hypot(xp - Tools.scaleSzieX(-265), yp
						- Tools.scaleSzieY(210)) < Tools.scalex * 20) {
					weacho.ST(true);
					return true;
				} else if (Math.hypot(xp - Tools.scaleSzieX(32), yp
						- Tools.scaleSzieY(210)) < Tools.scalex * 20) {
					weacho.ST(false);
					return true;
				}
			}
		} else {
			// During the tutorial only the tap for the current step counts; everything else falls
			// through to super.onTouchUp.
			switch (stepCount) {

			case 0:
				int i;
				for (i = 0; i < 4; i++) {
					double dis_xy = Math.hypot(
							GamePos.POSINDEX[rankID][i][0] - xp,
							GamePos.POSINDEX[rankID][i][1] - yp
									- Tools.scaleSzieX(40));
					if (dis_xy < Tools.scalex * 70) {
						newFire(dfrs.get(i), i);
						// Removes all four lane pointers added in onEnter under tags 80 to 83,
						// whichever lane was tapped.
						for(int n = 80; n<= 83 ; n++)
						removeChild(n, true);
						removeChild(yks_说明, true);
						// Lets down and move touches work during the 3 s pause before stepChange
						// shows the next hint.
						can调节 = false;
						runAction(Sequence.actions(DelayTime.action(3),
								CallFunR.action(new CallFunR.Run() {
									@Override
									public void start(YKNode arg0) {
										stepChange((byte) 1);
									}
								})));
						return true;
					}
				}
				break;

			case 1:
				double dis_xy = Math.hypot(
						GamePos.POS_点击点[3].x - xp, GamePos.POS_点击点[3].y - yp);
				if (dis_xy < 38 * Tools.scalex) {
					useSkill(3);
					removeChild(80, true);
					removeChild(yks_说明, true);
					can调节 = false;
					runAction(Sequence.actions(DelayTime.action(3),
							CallFunR.action(new CallFunR.Run() {
								@Override
								public void start(YKNode arg0) {
									stepChange((byte) 2);
								}
							})));
					return true;
				}
				break;
			case 2:
				dis_xy = Math.hypot(
						GamePos.POS_点击点[0].x - xp, GamePos.POS_点击点[0].y - yp);
				if (dis_xy < 38 * Tools.scalex) {
					useSkill(0);
					removeChild(80, true);
					removeChild(yks_说明, true);
					can调节 = false;
					runAction(Sequence.actions(DelayTime.action(3),
							CallFunR.action(new CallFunR.Run() {
								@Override
								public void start(YKNode arg0) {
									stepChange((byte) 3);
								}
							})));
					return true;
				}
				break;
			case 3:
				if (Math.hypot(xp - Tools.scaleSzieX(-265), yp
						- Tools.scaleSzieY(210)) < Tools.scalex * 20) {
					weacho.ST(true);
					removeChild(yks_说明, true);
					removeChild(80,true);
					removeChild(81,true);
					stepChange((byte) 4);
					return true;
				} else if (Math.hypot(xp - Tools.scaleSzieX(32), yp
						- Tools.scaleSzieY(210)) < Tools.scalex * 20) {
					weacho.ST(false);
					removeChild(yks_说明, true);
					removeChild(80,true);
					removeChild(81,true);
					stepChange((byte) 4);
					return true;
				}
				break;
			}
			

		}return super.onTouchUp(e);
	}


	/**
	 * The index follows the order of GamePos.POS_点击点 used in onTouchDown; indices outside 0 to 6
	 * are ignored.
	 */
	public void useSkill(int index) {
		switch (index) {
		case 0:
			eatMp();
			break;
		case 1:
			eatNb();
			break;
		case 2:
			eatHp();
			break;
		case 3:
			useElec();
			break;
		case 4:
			useStone();
			break;
		case 5:
			useFire();
			break;
		case 6:
			useIce();
			break;
		}
	}

	/**
	 * With no mana potions left nothing happens. Otherwise MP is raised by its maximum, which
	 * addMp clamps to a full bar, and the save is updated at once.
	 */
	public void eatMp() {
		if (data.num_魔法 > 0) {
			data.num_魔法--;
			str_魔.setValue(data.num_魔法);
			YKSoundManage.sharedScheduler().play(GD.喝药水);
			mp.addMp(mp.hp_max);
			data.useProp();
			data.save();
		}
	}

	public void eatNb() { //use refresh prop
		if (data.num_冷却 > 0) {
			data.num_冷却--;
			str_冷却.setValue(data.num_冷却);
			// Clears all four skill cooldowns at once and removes their masks by tag, so any skill
			// can be cast again right away.
			isCD寒冰 = false;
			isCD火焰 = false;
			isCD闪电 = false;
			isCD陨石 = false;
			YKSoundManage.sharedScheduler().play(GD.喝药水);
			removeChild(CHILD_闪电, true);
			removeChild(CHILD_寒冰, true);
			removeChild(CHILD_火焰, true);
			removeChild(CHILD_陨石, true);
			data.useProp();
			data.save();
		}
	}

	public void eatHp() {
		if (data.num_治疗 > 0) {
			data.num_治疗--;
			str_血.setValue(data.num_治疗);
			YKSoundManage.sharedScheduler().play(GD.喝药水);
			hp.addHp(hp.hp_max);
			data.useProp();
			data.save();
		}
	}


	boolean isCD闪电;

	/**
	 * The tags 120 to 123 are both the child tag of each cooldown mask and the GameShade kind,
	 * which addShade switches on to clear the matching flag.
	 */
	final static private byte CHILD_闪电 = 120;

	public void useElec() {
		// Cast only when off cooldown and MP covers the cost. MP and the cooldown are spent even
		// if every lane is empty.
		if (!isCD闪电 && !(mp.hp < data.getElrcFali())) {
			isCD闪电 = true;
			int n = data.getElecNum();

			YKSoundManage.sharedScheduler().play(GD.闪电魔法);
			// Each strike picks a lane at random, so one lane can be hit several times. Strike i
			// lands 0.1 * (i + 1) s later; three strikes land at 0.1, 0.2 and 0.3 s.
			for (int i = 0; i < n; i++) {
				int m = Tools.nextInt(4);
				switch (m) {
				case 0:
					elecKill(i, line1, (byte) 0);
					break;
				case 1:
					elecKill(i, line2, (byte) 0);
					break;
				case 2:
					elecKill(i, line3, (byte) 0);
					break;
				case 3:
					elecKill(i, line4, (byte) 0);
					break;
				}
			}
			// The mask starts at the cooldown length in seconds and loses 1 every second; addShade
			// clears isCD闪电 and removes the mask once the count drops below zero.
			GameShade shade = new GameShade(Tools.scaleSzieX(122), Tools
					.scaleSzieY(189), CHILD_闪电, GD.游戏ui_雷电术2);
			shade.setShade(data.getElecLengque());
			addChild(shade, 101f, CHILD_闪电);
			shade.runAction(RepeatForever.action(Sequence.actions(
					DelayTime.action(1), CallFunR.action(new CallFunR.Run() {
						@Override
						public void start(YKNode e) {
							((GameShade) e).addShade(-1);
						}
					})), data.getElecLengque()));

			mp.addMp(-data.getElrcFali());
		}
	}

	public void elecKill(int n, Vector<Enemy> ene, byte b) {
	
		// b counts picks: a dead pick retries with b + 1, so at most four picks are tried (b from
		// 0 to 3) before the strike is dropped.
		if (ene.size() >= 1 && b <= 3) {
			final Enemy e = ene.get(Tools.nextInt(ene.size()));
			if (e.isDead())
				elecKill(n, ene, (byte) (b + 1));
			else {
				// The effect and damage run on the enemy's own action, so pausing the layer's
				// nodes also holds strikes that have not landed yet.
				e.runAction(Sequence.actions(DelayTime.action(0.1f * (n + 1)),
						CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode node) {
					
							Skill shandianSkill = new Skill(and_技能, Skill.KIND_闪电,
									GamePlay.this);
							shandianSkill
									.setPosition(0, Tools.scaleSzieY(-60));
							e.addChild(shandianSkill);
							// The skill value goes through addHp on the enemy, and the death check
							// right after credits the ACH_闪电侠 achievement only for kills made by
							// this strike.
							e.addHp((short)data.getElecHurt());
							if (e.isDead()) {
								data.skillKill(GameData.ACH_闪电侠);
							}
						}
						
					
				})));
			}
		}
	}
	final static private byte CHILD_陨石 = 121;

	public void useStone() {
		// Only arms stone aiming; MP and the cooldown are charged in stoneKill, and only when
		// something is hit.
		if (!isCD陨石 && !(mp.hp < data.getStoneFali())) {
			isRange = true;
		}
	}

	public void stoneKill(float xp, float yp) {
		// The tap's y picks a lane band. Lane k is chosen when yp is at or below lane k's y and
		// above lane k-1's y; lane 0 has a band 90 scaled units tall. With lane 2 at y 10 and lane
		// 3 at y 70, a tap at yp 50 picks line4.
		isRange = false;
		boolean temp = false;
		float dis;
		// Within the lane, the first living enemy in spawn order within 75 * scalex horizontally
		// gets the stone; the others are untouched.
		if (yp <= GamePos.POSINDEX[rankID][3][1]
				&& yp > GamePos.POSINDEX[rankID][2][1]) {
			for (int i = 0; i < line4.size(); i++) {
				if (!line4.get(i).isDead()) {
					dis = Math.abs(line4.get(i).getPositionX() - xp);
					if (dis < Tools.scalex * 75) {
							
						line4.get(i).addChild(
								new Skill(and_技能, Skill.KIND_陨石, this));
						temp = true;
						break;
					}
				}
			}
		} else if (yp <= GamePos.POSINDEX[rankID][2][1]
				&& yp > GamePos.POSINDEX[rankID][1][1]) {
			for (int i = 0; i < line3.size(); i++) {
				if (!line3.get(i).isDead()) {
					dis = Math.abs(line3.get(i).getPositionX() - xp);
					if (dis < Tools.scalex * 75) {
						line3.get(i).addChild(
								new Skill(and_技能, Skill.KIND_陨石, this));
						temp = true;
						break;
					}
				}
			}
		} else if (yp <= GamePos.POSINDEX[rankID][1][1]
				&& yp > GamePos.POSINDEX[rankID][0][1]) {
			for (int i = 0; i < line2.size(); i++) {
				if (!line2.get(i).isDead()) {
					dis = Math.abs(line2.get(i).getPositionX() - xp);
					if (dis < Tools.scalex * 75) {
						line2.get(i).addChild(
								new Skill(and_技能, Skill.KIND_陨石, this));
						temp = true;
						break;
					}
				}
			}

		} else if (yp <= GamePos.POSINDEX[rankID][0][1]
				&& yp > GamePos.POSINDEX[rankID][0][1] - Tools.scaleSzieY(90)) {
			for (int i = 0; i < line1.size(); i++) {
				if (!line1.get(i).isDead()) {
					dis = Math.abs(line1.get(i).getPositionX() - xp);

					if (dis < Tools.scalex * 75) {
						line1.get(i).addChild(
								new Skill(and_技能, Skill.KIND_陨石, this));
						temp = true;
						break;
					}
	
				}
			}
		}
		// A miss clears the aiming flag without costing MP or starting the cooldown.
		if (temp) {
			isCD陨石 = true;
			mp.addMp(-data.getStoneFali());
			GameShade shade = new GameShade(Tools.scaleSzieX(210),
					Tools.scaleSzieY(189), CHILD_陨石, GD.游戏ui_落石术2);
			shade.setShade(data.getStoneLengque());
			addChild(shade, 101f, CHILD_陨石);
			shade.runAction(RepeatForever.action(Sequence.actions(
					DelayTime.action(1), CallFunR.action(new CallFunR.Run() {
						@Override
						public void start(YKNode e) {
							((GameShade) e).addShade(-1);
						}
					})), data.getStoneLengque()));
		}
	}

	final static private byte CHILD_火焰 = 122;

	boolean isCD火焰;

	public void useFire() {
		// Arms fire aiming and shows the range sprite at the last touch, converted to centred
		// coordinates.
		if (!isCD火焰 && !(mp.hp < data.getFireFali())) {
			isFire = true;
			fireRange = new FireRange();
			// useFire is reached from onTouchDown, so touchX and touchY are still raw screen
			// values here.
			fireRange.setPosition(touchX - Tools.SCREEN_WIDTH_H, touchY
					- Tools.SCREEN_HEIGHT_H);
			addChild(fireRange, 200f);

		}
	}

	public void fireKill(float xp, float yp) {
		isFire = false;
		// Each lane is scanned; the cost, sound and cooldown apply if any lane had a hit.
		removeChild(fireRange, true);
		boolean temp = false;
		temp |= makeFire(line1, xp, yp);
		temp |= makeFire(line2, xp, yp);
		temp |= makeFire(line3, xp, yp);
		temp |= makeFire(line4, xp, yp);
		if (temp) {
			YKSoundManage.sharedScheduler().play(GD.火魔法);
			isCD火焰 = true;
			mp.addMp(-data.getFireFali());
			GameShade shade = new GameShade(Tools.scaleSzieX(298), Tools
					.scaleSzieY(189), CHILD_火焰, GD.游戏ui_烈焰术2);
			shade.setShade(data.getFireLengque());
			addChild(shade, 101f, CHILD_火焰);
			shade.runAction(RepeatForever.action(Sequence.actions(
					DelayTime.action(1), CallFunR.action(new CallFunR.Run() {
						@Override
						public void start(YKNode e) {
							((GameShade) e).addShade(-1);
						}
					})), data.getFireLengque()));
		}
	}

	public boolean makeFire(Vector<Enemy> es, float xp, float yp) {
		float dis_x;
		float dis_y;
		boolean temp = false;
		for (int i = 0; i < es.size(); i++) {
			if (!es.get(i).isDead()) {
				dis_x = Math.abs(es.get(i).getPositionX() - xp);
				// The hit box is R wide centred on the tap. It reaches 0.45 * R / 2 above the tap
				// and the same plus 60 scaled units below it. For R = 380 that is 190 * scalex to
				// each side and 85.5 * scaley up. Every matching enemy is hit.
				if (dis_x < Tools.scalex * data.getFireRange() / 2) {
					if (es.get(i).getPositionY() < yp) {
						dis_y = yp - es.get(i).getPositionY();
						if (dis_y < Tools.scaley * 0.45f * data.getFireRange()
								/ 2) {
							// The burn repeats getFireChixu times, 1 s apart. Each tick adds a
							// flame effect, applies getFireHurt through addHp and credits ACH_火焰侠
							// if that tick kills.
							es.get(i).runAction(RepeatForever.action(Sequence.actions(
									CallFunR.action(new CallFunR.Run() {
										@Override
										public void start(YKNode node) {
											node.addChild(new Skill(and_技能, Skill.KIND_火焰,
													GamePlay.this));
											((Enemy) node).addHp((short)data.getFireHurt());
											if(((Enemy) node).isDead()){
												data.skillKill(GameData.ACH_火焰侠);
											}
										}
									}), DelayTime.action(1)),
									data.getFireChixu()));
							temp = true;
						}
					} else {
						dis_y = es.get(i).getPositionY() - yp;
						if (dis_y < Tools.scaley * 0.45f * data.getFireRange()
								/ 2 + Tools.scaleSzieY(60)) {
							es.get(i).runAction(RepeatForever.action(Sequence.actions(
									CallFunR.action(new CallFunR.Run() {
										@Override
										public void start(YKNode node) {
											node.addChild(new Skill(and_技能, Skill.KIND_火焰,
													GamePlay.this));
											((Enemy) node).addHp((short)data.getFireHurt());
											if(((Enemy) node).isDead()){
												data.skillKill(GameData.ACH_火焰侠);
											}
										}
									}), DelayTime.action(1)),
									data.getFireChixu()));

							temp = true;
						}
					}
				}
			}
		}
		return temp;
	}

	boolean isCD寒冰;
	final static private byte CHILD_寒冰 = 123;

	/**
	 * 冰冻
	 */
	public void useIce() {
		// Only arms ice aiming; iceKill runs on the next plain tap and always charges.
		if (!isCD寒冰 && !(mp.hp < data.getIceFali())) {
			isIce = true;

		}
	}

	public void iceKill() {
		isIce = false;
		// The ice field is placed at the last touch converted to centred coordinates; makeIce
		// compares enemy positions against its xp and yp.
		final IceSkill ice = new IceSkill(touchX - Tools.SCREEN_WIDTH_H,
				touchY - Tools.SCREEN_HEIGHT_H, this);
		// Every 0.1 s for getIceChixu * 10 ticks (getIceChixu seconds), each lane is rechecked
		// against the field. Afterwards the field ends and every slowed enemy walks again.
		runAction(Sequence.actions(RepeatForever.action(Sequence.actions(
				DelayTime.action(.1f), CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode arg0) {
						makeIce(line1, ice);
						makeIce(line2, ice);
						makeIce(line3, ice);
						makeIce(line4, ice);
					}
				})), data.getIceChixu() * 10), CallFunR
				.action(new CallFunR.Run() {
					@Override
					public void start(YKNode arg0) {
						ice.beforeDie();
						killIce(line1);
						killIce(line2);
						killIce(line3);
						killIce(line4);
					}
				})));

		YKSoundManage.sharedScheduler().play(GD.冰魔法结冰);
		// Unlike stone and fire, ice charges MP and starts the cooldown whether or not any enemy
		// is in range.
		isCD寒冰 = true;

		mp.addMp(-data.getIceFali());
		GameShade shade = new GameShade(Tools.scaleSzieX(387), Tools
				.scaleSzieY(189), CHILD_寒冰, GD.游戏ui_寒冰术2);
		shade.setShade(data.getIceLengque());
		addChild(shade, 101f, CHILD_寒冰);
		shade.runAction(RepeatForever.action(Sequence.actions(
				DelayTime.action(1), CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode e) {
						((GameShade) e).addShade(-1);
					}
				})), data.getIceLengque()));

	}

	public void killIce(Vector<Enemy> ene) {
		// Only slowed enemies are switched back; other states are left alone.
		for (int i = 0; i < ene.size(); i++) {
			if (ene.get(i).state == Enemy.ST_减速) {
				ene.get(i).ST(Enemy.ST_行走);
			}
		}
	}

	public void makeIce(Vector<Enemy> ene, IceSkill is) {
		double dis;
		for (int i = 0; i < ene.size(); i++) {
			dis = Math.hypot(ene.get(i).getPositionX() - is.xp, ene
					.get(i).getPositionY()
					- is.yp);
			// Inside 175 * scalex an enemy is slowed. Outside, a slowed enemy walks again, so
			// enemies leave the effect as they pass through the field and newcomers pick it up.
			if (dis < Tools.scalex * 175) {
				if (ene.get(i).state != Enemy.ST_减速) {
					ene.get(i).ST(Enemy.ST_减速);
				}
			} else {
				if (ene.get(i).state == Enemy.ST_减速) {
					ene.get(i).ST(Enemy.ST_行走);
				}
			}
		}
	}

	/**
	 * Kills and score grow in the death listeners; score adds each enemy's num_死亡金钱.
	 */
	public int num_杀怪数;
	public int score;

	Vector<Denfer> dfrs;
	Vector<Prop> props;

	/**
	 * Each lane vector holds the enemies that spawned there and are still alive, in spawn order.
	 */
	Vector<Enemy> line1;
	Vector<Enemy> line2;
	Vector<Enemy> line3;
	Vector<Enemy> line4;
	public Vector<Cassette> casses;

	/**
	 * Draws n from 0 to 99 and maps it through the table chosen by num_随机数; types 0 and 1 share
	 * the lowest slice evenly.
	 */
	public byte getEnemy() {
		byte b;
		int n = Tools.nextInt(100);
		switch (num_随机数) {
		case 2:
			b = 2;
			if (n < 57)
				b = (byte) Tools.nextInt(2);
			break;
		// Mix 3: n below 25 gives type 3 (25%), 25 to 57 type 2 (33%), and 58 and up type 0 or 1
		// (42%, split in half).
		case 3:
			b = 2;
			if (n < 25)
				b = 3;
			else if (n >= 58)
				b = (byte) Tools.nextInt(2);
			break;
		case 4:
			b = 2;
			if (n < 20)
				b = 4;
			else if (n < 40)
				b = 3;
			else if (n >= 67)
				b = (byte) Tools.nextInt(2);
			break;
		case 5:
			b = 2;
			if (n < 12)
				b = 5;
			else if (n < 30)
				b = 4;
			else if (n < 48)
				b = 3;
			else if (n >= 66)
				b = (byte) Tools.nextInt(2);
			break;
		case 6:
			b = 2;
			if (n < 22)
				b = 5;
			else if (n < 38)
				b = 4;
			else if (n < 64)
				b = 3;
			else if (n >= 80)
				b = (byte) Tools.nextInt(2);
			break;
		case 7:
			b = 2;
			if (n < 25)
				b = 5;
			else if (n < 40)
				b = 4;
			else if (n < 55)
				b = 3;
			else if (n >= 75)
				b = (byte) Tools.nextInt(2);
			break;
		// Any mix outside 2 to 7 spawns only type 1.
		default:
			b = 1;
			break;
		}

		return b;
	}

	/**
	 * Compares by identity and returns the first lane holding the enemy, or null if it is in none.
	 */
	public Vector<Enemy> getLine(Enemy e) {
		for (int i = 0; i < line1.size(); i++) {
			if (line1.get(i) == e) {
				return line1;
			}
		}
		for (int i = 0; i < line2.size(); i++) {
			if (line2.get(i) == e) {
				return line2;
			}
		}
		for (int i = 0; i < line3.size(); i++) {
			if (line3.get(i) == e) {
				return line3;
			}
		}
		for (int i = 0; i < line4.size(); i++) {
			if (line4.get(i) == e) {
				return line4;
			}
		}
		return null;
	}
		/**
		 * Links cassette i to defender i, so casses must never be longer than dfrs. It is called
		 * again whenever the defender type changes.
		 */
		public void initCass() {
		for (int i = 0; i < casses.size(); i++) {
			casses.get(i).change(true);
			casses.get(i).setRelative(dfrs.get(i));
		}
	}

	public void newFire(Denfer dnf, int i) {
		// Ignored while this defender is still attacking, or when the player cannot pay.
		if (!dnf.isAtt() && weacho.canBeAttack()) {
			// The lane's cassette is switched off when the defender fires; the defender has to be
			// idle and weacho has to allow the shot.
			casses.get(i).change(false);
			// Weapon 3 is paid in gems; with none left canBeAttack refuses it. The other weapons
			// cost money. The gem balance is clamped at 0 and saved.
			if (weacho.getState() == 3 && data.num_宝石 > 0) {
				dnf.attack(WeaCho.NUM[weacho.getState()] - 1, true, i);
				data.num_宝石 -= WeaCho.PRICE[weacho.getState()];
				if (data.num_宝石 <= 0) {
					data.num_宝石 = 0;
				}
				data.save();
				str_宝石.setValue(data.num_宝石);

			} else {
				// Every other weapon, and weapon 3 when no gems are left, is paid in money. The
				// counter and the save are updated at once.
				dnf.attack(WeaCho.NUM[weacho.getState()] - 1, false, i);
				data.money -= WeaCho.PRICE[weacho.getState()];
				str_金钱.setValue(data.money);
				data.save();
			}
		}
	}

	/**
	 * Per-lane values set from GamePos.POS_攻击点 according to the wall level.
	 */
	float[] pos_攻击;
	WeaCho weacho;

	YKSprite yks_说明;

	/**
	 * A vertical bar that shrinks from the top. The visible height is full * (hp / max), and the
	 * sprite is moved down by the cropped amount so its bottom stays fixed.
	 */
	class GameHP extends YKNode {
		public GameHP() {
			hps = YKSprite.getSSprite(GD.UI_中菜单游戏界面_血条);
			hps
					.setPosition(Tools.scaleSzieX(-394), Tools
							.scaleSzieX(-190));
			addChild(hps);
			// A copy of the full-size rect, kept as the reference height for every redraw.
			rect = new YKRect(hps.getRect());
		}

		float hp;
		float hp_max;
		YKSprite hps;

		public final void setHp(float hp) {
			this.hp = hp;
			this.hp_max = hp;
		}

		YKRect rect;

		/**
		 * 血槽改变
		 * 
		 * @param _hp
		 *            ;
		 */
		public final void addHp(float _hp) {

			if (_hp == 0) {
				return;
			}

			// The total is capped at the maximum. Below 25% the red warning overlay shows, and it
			// goes away once HP climbs back.
			this.hp = this.hp + _hp;
			this.hp = Math.min(this.hp, hp_max);
			if (this.hp / hp_max < 0.25f) {
				setAlertHP(true);
			} else {
				setAlertHP(false);
			}
			// A total of 0 or below ends the game as a loss.
			if (this.hp <= 0) {
				this.hp = 0;
				toGameEnd(false);
			}
			// Example with a 100 px bar at 30%: h = 30, the source rect starts 70 px down, and the
			// sprite moves 70 px lower so the bottom edge does not move.
			float t = Math.min(1, this.hp / hp_max);
			int h = (int) (rect.size.height * t);
			YKRect rect = hps.getRect();
			rect.point.y = this.rect.size.height - h;
			rect.size.height = h;
			hps.setPosition(Tools.scaleSzieX(-394), rect.point.y
					+ Tools.scaleSzieX(-190));
		}
	};

	/**
	 * Acts only when the state changes, so at most one warning overlay exists under tag 333 (334
	 * for MP).
	 */
	public void setAlertHP(boolean isWarn) {
		if (isWarnHP != isWarn) {
			isWarnHP = isWarn;
			if (isWarnHP) {
				addChild(new AlretRect(this, true), 1000f, 333);
			} else {
				removeChild(333, true);
			}
		}
	}

	public void setAlertMP(boolean isWarn) {
		if (isWarnMP != isWarn) {
			isWarnMP = isWarn;
			if (isWarnMP) {
				addChild(new AlretRect(this, false), 1000f, 334);
			} else {
				removeChild(334, true);
			}
		}
	}

	public GTString.Manage gtm_金钱;

	public GTString str_金钱;

	public GTString str_宝石;

	public int num_时间;

	GTString.Manage gtm_时间;

	public GTString.Manage gtm_药水;

	public GTString str_血;

	public GTString str_魔;

	public GTString str_冷却;

	public GTString str_时间;

	public String overTime;

	public GTString str_总波数;

	public GTString str_进来波数;

	/**
	 * 数据刷新
	 */
	public void upPropnum(byte b) {
		// Refreshes one counter by code: 0 mana, 1 heal, 2 cooldown, 4 money; any other code does
		// nothing.
		switch (b) {
		case 0:
			str_魔.setValue(data.num_魔法);
			break;
		case 1:
			str_血.setValue(data.num_治疗);
			break;
		case 2:
			str_冷却.setValue(data.num_冷却);
			break;
		case 4:
			str_金钱.setValue(data.money);
			break;
		}
	}

	/**
	 * 数据刷新
	 */
	public void upNums() {
		// Refreshes all five counters from data; onEnter calls it after isProp is set.
		str_冷却.setValue(data.num_冷却);
		str_血.setValue(data.num_治疗);
		str_魔.setValue(data.num_魔法);
		str_金钱.setValue(data.money);
		str_宝石.setValue(data.num_宝石);

	}

	/**
	 * Same bar logic as GameHP with its own sprite and position; skills spend from hp and check it
	 * against their costs.
	 */
	class GameMP extends YKNode {
		public GameMP() {
			hps = YKSprite.getSSprite(GD.UI_中菜单游戏界面_法术条);
			hps
					.setPosition(Tools.scaleSzieX(-344), Tools
							.scaleSzieX(-189));
			addChild(hps);
			rect = new YKRect(hps.getRect());

		}

		YKRect rect;

		public float hp_max;
		YKSprite hps;
		float hp;


		public final void setMp(float hp) {
			this.hp = hp;
			this.hp_max = hp;
			// This action never ends and only tracks t, which resets to 0 while MP is full.
			runAction(new Action() {
				float t;
				@Override
				public boolean isDone() {
					return false;
				}

				@Override
				public void step(float dt) {
					super.step(dt);
					t += dt;

					if (GameMP.this.hp == GameMP.this.hp_max)
						t = 0;
				}
			});
		}

		/**
		 * Works like GameHP.addHp, but an empty MP bar only clamps to 0 and does not end the game.
		 */
		public final void addMp(float _hp) {
			if (_hp == 0) {
				return;
			}
			this.hp = this.hp + _hp;
			this.hp = Math.min(this.hp, hp_max);
			if (this.hp / hp_max < 0.25f) {
				setAlertMP(true);
			} else {
				setAlertMP(false);
			}
			if (this.hp < 0) {
				this.hp = 0;
			}
			float t = Math.min(1, this.hp / hp_max);
			int h = (int) (rect.size.height * t);
			YKRect rect = hps.getRect();
			rect.point.y = this.rect.size.height - h;
			rect.size.height = h;
			hps.setPosition(Tools.scaleSzieX(-344), rect.point.y
					+ Tools.scaleSzieX(-189));

		}

	}

	/**
	 * Cooldown mask over a skill icon. hp holds the seconds left, and the bar shrinks as the count
	 * drops.
	 */
	class GameShade extends YKNode {

		float hp;
		float hp_max;
		YKSprite hps;
		YKRect rect;

		public GameShade(float x, float y, byte kind, int imageId) {
			xp = x;
			yp = y;
			hps = YKSprite.getSSprite(imageId);
			hps.setPosition(xp, yp);
			addChild(hps);
			rect = new YKRect(hps.getRect());
			this.kind = kind;
		}

		float xp;
		float yp;
		byte kind;

		public final void setShade(float hp) {
			this.hp = hp;
			this.hp_max = hp;
		}

		/**
		 * The caller's repeated action passes -1 once a second; a zero step is ignored.
		 */
		public final void addShade(float _hp) {
			if (_hp == 0) {
				return;
			}
			this.hp = this.hp + _hp;
			// When the count drops below zero, the matching cooldown flag clears, a glow over the
			// icon fades in and out in 0.6 s and deletes itself, and the mask removes itself from
			// the layer.
			if (this.hp < 0) {
				this.hp = 0;
				YKSprite yks = YKSprite.getSSprite(GD.游戏ui_技能发光);
				yks.setOpacity(0);
				switch (kind) {
				case CHILD_闪电:
					isCD闪电 = false;
					yks
							.setPosition(Tools.scaleSzieX(122), Tools
									.scaleSzieY(189));
					break;
				case CHILD_陨石:
					isCD陨石 = false;
					yks
							.setPosition(Tools.scaleSzieX(210), Tools
									.scaleSzieY(189));
					break;
				case CHILD_火焰:
					isCD火焰 = false;
					yks
							.setPosition(Tools.scaleSzieX(298), Tools
									.scaleSzieY(189));
					break;
				case CHILD_寒冰:
					isCD寒冰 = false;
					yks
							.setPosition(Tools.scaleSzieX(387), Tools
									.scaleSzieY(189));
					break;
				}
				GamePlay.this.addChild(yks, 200f);

				yks.runAction(Sequence.actions(FadeIn.action(.3f), FadeOut
						.action(.3f), DelNode.action(true)));
				GamePlay.this.removeChild(this, true);
			}
			// After removal hp is 0, so this final redraw sets the visible height to 0.
			float t = Math.min(1, this.hp / hp_max);
			int h = (int) (rect.size.height * t);
			YKRect rect = hps.getRect();
			rect.point.y = this.rect.size.height - h;
			rect.size.height = h;
			hps.setPosition(xp, rect.point.y + yp);
		}

	}

	class FireRange extends YKNode {
		public FireRange() {
			YKSprite yks = YKSprite.getSSprite(GD.UI_火);
			// The sprite's scale is the fire range divided by 380, so a range of 380 shows it at
			// its natural size and the indicator matches the hit box used in makeFire.
			yks.setScale(data.getFireRange() / 380f);
			addChild(yks);

		}
	}

	/**
	 * Runs on the first entry and again whenever the layer comes back from another scene. Each
	 * entry adds a watcher that swaps all four defenders and re-links the cassettes as soon as
	 * GameShop.person differs from defenerID.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		runAction(new Action() {

			@Override
			public boolean isDone() {
				return false;
			}

			@Override
			public void step(float arg0) {
				super.step(arg0);
				if (defenerID != 	GameShop.person) {
					for (int i = 0; i < dfrs.size(); i++) {
						dfrs.get(i).update(GameShop.person);
						dfrs.get(i).updateNum();
					}
					initCass();
					defenerID = GameShop.person;
				}
			}
		});//角色切换刷新
		// On a return from another scene the battle stays paused; endBuy or the pause menu resumes
		// it. isProp asks for the counters and defender numbers to be refreshed.
		if (!isFirst) {
			pauseAllNode(this);
			if (isProp) {
				data = GameData.getInstace();
				upNums();
				isProp = false;
				for (int i = 0; i < dfrs.size(); i++) {
					dfrs.get(i).updateNum();
				}
			}
			if (defenerID != GameShop.person) {
				for (int i = 0; i < dfrs.size(); i++) {
					dfrs.get(i).update(GameShop.person);
					dfrs.get(i).updateNum();
				}
				initCass();
				defenerID = GameShop.person;
			}
		} else {
			// First entry only: builds scaled buffers for four enemy animations. The local
			// reference is overwritten each time and nothing here keeps it.
			AnimationData b = AnimationData.loadAnimation(GD.ANI_剑与狼牙棒小兵);
			b.creatBuff(Tools.scalex, Tools.scaley);
			b = AnimationData.loadAnimation(GD.ANI_小兵1);
			b.creatBuff(Tools.scalex, Tools.scaley);
			b = AnimationData.loadAnimation(GD.ANI_骑兵);
			b.creatBuff(Tools.scalex, Tools.scaley);
			b = AnimationData.loadAnimation(GD.ANI_骑牛人);
			b.creatBuff(Tools.scalex, Tools.scaley);
			// Every achievement gets this popup: it scales from 0.8 to 1 while fading in over 0.2
			// s, holds 4 s, shrinks and fades in 0.1 s, then deletes itself.
			AchData.AchDataChange change = new AchData.AchDataChange() {

				@Override
				public void over(AchData data) {
					YKSprite sprite = YKSprite.getSSprite(data.getImageId());
					sprite.setScale(.8f);
					sprite.setOpacity(0);
					addChild(sprite, 800f);
					sprite.runAction(Sequence.actions(Spawn.actions(
							ScaleTo.action(.2f, 1), FadeIn.action(.2f)), DelayTime.action(4), Spawn
							.actions(ScaleTo.action(.1f, .9f), FadeOut.action(.1f)), DelNode.action(true)));

				}
			};
			for (AchData achData : data.getAchDatas()) {
				achData.setChange(change);
			}
		}
		//新手引导
		if(data.isFirstPlay){
			// The pointer animation is loaded only for the tutorial; the pause button stays off
			// until stepChange reaches step 4.
			and_鼠标 = AnimationData.loadAnimation(GD.ANI_鼠标);
			and_鼠标.creatBuff(Tools.scalex, Tools.scaley);
			menu.setRegisterWithTouch(false);
		
			// One pointer per lane under tags 80 to 83, placed from map 0's lane table whatever
			// rankID is, 30 scaled units above each defender.
			for(int i = 0; i< GamePos.POSINDEX[0].length; i++){

				YKAnimation yka = new YKAnimation(and_鼠标);	
				yka.runAction(YKAnimation.AniAction.action(1, -1));	
				yka.setPosition(GamePos.POSINDEX[0][i][0], GamePos.POSINDEX[0][i][1] - Tools.scaleSzieY(30));	
				addChild(yka, 200f, 80 +i);
			}
			yks_说明 = YKSprite.getSSprite(GD.UI_士兵射击);
			yks_说明.runAction(RepeatForever.action(Sequence.actions(FadeOut.action(0.8f), FadeIn.action(0.8f))));
			yks_说明.setPosition(Tools.scaleSzieX(-139), Tools.scaleSzieY(31));
			addChild(yks_说明, 200f);
			stepCount = 0;
		}
	}
	

	@Override
	public void onExit() {
		super.onExit();
		// Saves first, then frees all images, the two animation buffers and music slot 1.
		data.save();
		YKImage.removeAllImage();
		and.cleanBuff();
		and_技能.cleanBuff();
		YKMusicManage.sharedScheduler().pause();
		YKMusicManage.sharedScheduler().remove((short) 1);
	}

	@Override
	public void onEnterTransitionDidFinish() {

		super.onEnterTransitionDidFinish();
	}

	/**
	 * 秒数转为 mm:ss
	 * 
	 * @param n
	 * @return
	 */
	public String nChange(int n) {

		String mm;
		String s1;
		int m;
		int s;
		// Splits seconds into minutes and seconds and pads each to two digits: 125 gives "02:05"
		// and 300 gives "05:00"; 6000 gives "100:00", since minutes are never cut.
		m = n / 60;
		s = n % 60;
		if (m > 9) {
			mm = m + "";
		} else {
			mm = 0 + "" + m;
		}
		if (s > 9) {
			s1 = s + "";
		} else {
			s1 = 0 + "" + s;
		}
		return mm + ":" + s1;
	}

	/**
	 * is规则 is set only by the final-wave branch in addEnemyAction and by the boss death handler;
	 * isEnemyEmp needs it before an empty field counts as a win.
	 */
	boolean is规则;

	boolean isOver;

	boolean is不规则;

	public short id;

	/**
	 * Static flag read in onEnter on a return to this layer; it triggers a counter refresh and is
	 * cleared there.
	 */
	public static boolean isProp  = false ;

	public static boolean isDenfen  = false;

	/**
	 * 结束购买
	 */
	public void endBuy() {
		// Closes the tag-1001 overlay and resumes input and actions. Unlike toMidMenuEnd, it
		// neither reloads data nor touches isMid.
		setRegisterWithTouch(true);
		menu.setRegisterWithTouch(true);
		resumeAllNode(this);
		removeChild(1001, true);
	}
}
