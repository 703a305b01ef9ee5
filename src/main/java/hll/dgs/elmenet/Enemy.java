/*
 * An enemy walks left across the field at its kind's speed until setPosition clamps it at its
 * attack point, then loops an attack that reports each hit through AttackListener. Damage from
 * addHp sends it into a short hurt pause or into death, after which DeadListener is told and the
 * node removes itself. Per-kind stats come from the POINT row and shared animation data from hba,
 * both filled once in the static block. All behavior changes go through ST. addAtt and addDea must
 * be called first, because the attack and death callbacks call the listeners directly.
 */
package hll.dgs.elmenet;

import android.graphics.Canvas;

import game.data.GD;

import hll.dgs.view.GamePlay;

import java.util.HashMap;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.DelNode;
import kxyfyh.yk.action.RepeatForever;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.instant.CallFunR.Run;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.node.AnimationData;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKAnimation.AniAction;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.sound.YKSoundManage;

public class Enemy extends YKNode {
	public static final byte KIND_兽人 = 0;// 无远程
	public static final byte KIND_兽人2 = 1;// 无远程
	public static final byte KIND_弩手 = 2;// 有远程
	public static final byte KIND_地精 = 3;// 有远程
	public static final byte KIND_豺狼 = 4;
	public static final byte KIND_萨满 = 5;

	public static final byte ST_行走 = 0;
	private static final byte ST_攻击 = 1;
	private static final byte ST_死亡 = 2;
	private static final byte ST_受伤 = 3;
	private static final byte ST_攻击转换 = 4;
	public static final byte ST_减速 = 5;
	/**
	 * Rows are indexed by kind. The interval column is in tenths of a second and speed is scaled
	 * by Tools.scalex, so row 0 gives an attack every 1.4 s and 75 * scalex units of movement per
	 * second.
	 */
	private static short[][] POINT;// 速度，攻击力，血量，攻击间隔，死亡钱数

	public static final short[] deadSound = { GD.怪物死亡1, GD.怪物死亡2, GD.怪物死亡3, GD.怪物死亡4 };
	public static final short[] hurtSount = { GD.怪物受伤1, GD.怪物受伤2, GD.怪物受伤3 };
	public static final short[] attSound = { GD.怪物攻击1, GD.怪物攻击2, GD.怪物攻击3 };
	/**
	 * Animation data shared by every enemy of the same kind: kinds 0 to 5, and 8, the boss cart.
	 */
	public static HashMap<Byte, AnimationData> hba = new HashMap<Byte, AnimationData>();
	static AnimationData animationData;
	static {
		// Kinds 0 and 1 load the same animation resource, as do kinds 2 and 3; they differ only
		// through the frame-set indices chosen in the constructor.
		animationData = AnimationData.loadAnimation(GD.ANI_剑与狼牙棒小兵);
		hba.put(KIND_兽人, animationData);

		animationData = AnimationData.loadAnimation(GD.ANI_剑与狼牙棒小兵);
		hba.put(KIND_兽人2, animationData);

		animationData = AnimationData.loadAnimation(GD.ANI_小兵1);
		hba.put(KIND_弩手, animationData);

		animationData = AnimationData.loadAnimation(GD.ANI_小兵1);
		hba.put(KIND_地精, animationData);

		animationData = AnimationData.loadAnimation(GD.ANI_骑兵);
		hba.put(KIND_豺狼, animationData);

		animationData = AnimationData.loadAnimation(GD.ANI_骑牛人);
		hba.put(KIND_萨满, animationData);

		hba.put((byte) 8, AnimationData.loadAnimation(GD.ANI_车动作));
		POINT = new short[][] { { 75, 70, 500, 14, 8 }, { 75, 85, 500, 15, 8 }, { 70, 96, 400, 16, 9 },
				{ 90, 60, 300, 12, 10 }, { 60, 140, 600, 20, 12 }, { 65, 75, 300, 15, 14 }, { 70, 120, 900, 20, 14 },
				{ 55, 200, 1000, 20, 30 }, { 60, 750, 5000, 25, 100 } };

	}

	/**
	 * Indexed by kind and added to the attackP passed to the constructor. Enemies move left and
	 * stop once x <= attackP, so a larger offset halts them further right: kind 2 stops at attackP
	 * + scaleSzieX(250), while kinds 0 and 1 stop at attackP itself.
	 */
	private static final float[] Point_攻击偏移 = new float[] { 0, 0, Tools.scaleSzieX(250), Tools.scaleSzieX(150), 0, 0,
			Tools.scaleSzieX(200), 0, Tools.scaleSzieX(260) };
	public short attack;
	public int hp;
	public short num_死亡金钱;
	public byte kind;
	public byte state;
	public byte lastState;
	float attackP;// 攻击点
	float moveX;// 速度
	float time_攻击间隔;

	YKAnimation animation;
	GamePlay play;

	/**
	 * Set once setPosition has clamped the enemy to attackP; from then on a slow request goes
	 * straight back to attacking instead of resuming movement.
	 */
	boolean atAttackPoint;
	boolean snowing;
	DeadListener deadListener;
	AttackListener attackListener;
	/**
	 * Frame-set indices into this kind's animation for walk, attack, hurt and death. They are set
	 * only for kinds 0 to 5; any other kind leaves all four at 0.
	 */
	int index_行走帧;
	int index_攻击帧;
	int index_受伤帧;
	int index_死亡帧;

	public Enemy(byte kind, float attackP, GamePlay play) {
		super();
		animation = new YKAnimation(hba.get(kind));
		this.kind = kind;
		switch (this.kind) {
		case KIND_兽人:
			index_行走帧 = 4;
			index_攻击帧 = 1;
			index_受伤帧 = 8;
			index_死亡帧 = 6;
			break;

		case KIND_兽人2:
			index_行走帧 = 5;
			index_攻击帧 = 3;
			index_受伤帧 = 9;
			index_死亡帧 = 7;
			break;

		case KIND_弩手:
			index_行走帧 = 1;
			index_攻击帧 = 3;
			index_受伤帧 = 6;
			index_死亡帧 = 4;
			break;

		case KIND_地精:
			index_行走帧 = 0;
			index_攻击帧 = 2;
			index_受伤帧 = 7;
			index_死亡帧 = 5;
			break;

		case KIND_豺狼:
			index_行走帧 = 0;
			index_攻击帧 = 1;
			index_受伤帧 = 3;
			index_死亡帧 = 2;
			break;

		case KIND_萨满:
			index_行走帧 = 0;
			index_攻击帧 = 1;
			index_受伤帧 = 3;
			index_死亡帧 = 2;
			break;

		}
		this.play = play;
		this.attackP = Point_攻击偏移[this.kind] + attackP;
		// -1 matches no state, so the first ST call goes through even for ST_行走, whose value 0
		// would otherwise equal the field's default and be dropped.
		lastState = state = -1;
		moveX = POINT[kind][0] * Tools.scalex;
		attack = POINT[kind][1];
		hp = POINT[kind][2];
		time_攻击间隔 = 0.1f * POINT[kind][3];
		num_死亡金钱 = POINT[kind][4];
		addChild(animation);
	}

	public void setHP(int hp) {
		this.hp = hp;
	}

	public byte getKind() {
		return this.kind;
	}

	/**
	 * Replaces attackP outright, so the per-kind offset added in the constructor is not applied
	 * here.
	 */
	public void setAttackPoint(float attackP) {
		this.attackP = attackP;
	}

	/**
	 * Holds the latest projectile of a ranged attack, so that hurt and death can remove it from
	 * this node while it is still flying.
	 */
	YKSprite arrowSprite;

	/**
	 * Single state switch. Tag 10 is the node's horizontal mover and tag 11 is the pending return
	 * from hurt; each case stops the actions it replaces before starting its own.
	 */
	public void ST(byte state) {

		// Once dead, nothing changes state. Repeating the current state is ignored, except hurt,
		// which may repeat to restart its pause.
		if (this.state == ST_死亡 || (this.state == state && state != ST_受伤)) {
			return;
		}
		if (state != ST_受伤) {
			// lastState records every requested non-hurt state, even a slow request that is
			// dropped just below while attacking. The hurt return then replays it, and the slow
			// case sees atAttackPoint and switches back to attack.
			lastState = state;
		}
		if (this.state == ST_攻击 && state == ST_减速) {
			return;
		}
		this.state = state;
		switch (this.state) {
		case ST_减速:
			animation.stopAllActions();
			stopAction(10);
			if (atAttackPoint) {
				ST(ST_攻击);
			} else {

				runAction(
						RepeatForever.action(
								MoveBy.action_2(1, -moveX
										* (play.data).getIceBili(), 0)), 10);
				animation.runAction(
						YKAnimation.AniAction.action(index_行走帧, -1), 1);
			}
			break;
		case ST_行走:
			animation.stopAllActions();
			stopAction(10);
			animation.runAction(
					YKAnimation.AniAction.action(index_行走帧, -1), 1);
			runAction(RepeatForever.action(MoveBy.action_2(1, -moveX, 0)), 10);
			break;
		case ST_攻击转换:
			stopAction(10);
			animation.stopAllActions();
			switch (kind) {
			case KIND_兽人:
				break;
			}
			// Sets the attack frame set before ST_攻击 starts its loop; this case is reached from
			// setPosition when the enemy arrives at attackP.
			animation.setFrameType(index_攻击帧, 0);
			ST(Enemy.ST_攻击);
			break;
		case ST_攻击:
			animation.stopAllActions();
			stopAction(10);
			switch (kind) {
			// Kinds 2 and 3 shoot. Each loop plays the attack frames and fires a projectile from a
			// fixed offset that travels scaleSzieX(200) left in 0.5 s. The projectile reports the
			// hit to attackListener when it arrives and deletes itself, and the loop waits
			// time_攻击间隔 before repeating.
			case KIND_弩手:
				animation.setFrameType(index_攻击帧, 0);
				animation.runAction(RepeatForever.action(Sequence.actions(
						AniAction.action(index_攻击帧, 0), CallFunR
								.action(new Run() {
									@Override
									public void start(YKNode node) {

										YKSoundManage.sharedScheduler().play(
												GD.怪物弓箭攻击);
										arrowSprite = YKSprite.getSSprite(GD.个人新增_弓箭1);
										arrowSprite.setPosition(
												Tools.scaleSzieX(-120),
												Tools.scaleSzieY(-45));
										addChild(arrowSprite, 1.0f, 10);
										arrowSprite
												.runAction(Sequence
														.actions(MoveBy
																.action_2(0.5f,
																		-Tools
																				.scaleSzieX(200),
																		0),
																CallFunR
																		.action(new Run() {

																			@Override
																			public void start(
																					YKNode node) {
																				attackListener
																						.attack(Enemy.this);
																			}
																		}),
																CallFunR
																		.action(new Run() {
																			@Override
																			public void start(
																					YKNode node) {
																				System.out
																						.println(22);
																			}
																		}),
																DelNode
																		.action(true)));
									}
								}), DelayTime.action(time_攻击间隔))));
				break;
			case KIND_地精:
				animation.setFrameType(index_攻击帧, 0);
				animation.runAction(RepeatForever.action(Sequence.actions(
						AniAction.action(index_攻击帧, 0), CallFunR
								.action(new Run() {
									@Override
									public void start(YKNode node) {

										YKSoundManage.sharedScheduler().play(
												GD.怪物弓箭攻击);
										arrowSprite = YKSprite.getSSprite(GD.步兵_飞镖);
										arrowSprite.setPosition(
												Tools.scaleSzieX(-120),
												Tools.scaleSzieY(-45));
										addChild(arrowSprite, 1.0f, 10);
										arrowSprite
												.runAction(Sequence
														.actions(MoveBy
																.action_2(0.5f,
																		-Tools
																				.scaleSzieX(200),
																		0),
																CallFunR
																		.action(new Run() {

																			@Override
																			public void start(
																					YKNode node) {
																				attackListener
																						.attack(Enemy.this);
																			}
																		}),
																CallFunR
																		.action(new Run() {
																			@Override
																			public void start(
																					YKNode node) {
																				System.out
																						.println(33);
																			}
																		}),
																DelNode
																		.action(true)));
									}
								}), DelayTime.action(time_攻击间隔))));
				break;
			default:
				animation.runAction(RepeatForever.action(Sequence.actions(
						AniAction.action(index_攻击帧, 0), CallFunR
								.action(new Run() {
									@Override
									public void start(YKNode node) {
										YKSoundManage.sharedScheduler().play(
												attSound[Tools.nextInt(attSound.length)]);
										attackListener.attack(Enemy.this);
									}
								}), DelayTime.action(time_攻击间隔))));

			}
			break;
		case ST_死亡:
			removeChild(arrowSprite, true);
			// Stops the mover and any pending hurt return before the death frames and fade. The
			// listener is told before the node leaves its parent.
			stopAllActions();
			animation.stopAllActions();
			YKSoundManage.sharedScheduler().play(
					deadSound[Tools.nextInt(deadSound.length)]);
			animation.runAction(Sequence.actions(
					AniAction.action(index_死亡帧, 0), FadeOut.action(0.3f),
					CallFunR.action(new Run() {
						@Override
						public void start(YKNode node) {
							deadListener.dead(Enemy.this);
							getParent().removeChild(Enemy.this, true);
						}
					})));
			break;
		// Shows the hurt frame and returns to lastState after 0.4 s. The return uses tag 11, and
		// a new hurt replaces the pending one, so the pause restarts.
		case ST_受伤:
			removeChild(arrowSprite, true);
			stopAction(10);
			stopAction(11);
			animation.stopAllActions();
			animation.setFrameType(index_受伤帧, 0);
			YKSoundManage.sharedScheduler().play(
					hurtSount[Tools.nextInt(hurtSount.length)]);
			runAction(Sequence.actions(DelayTime.action(0.4f), CallFunR
					.action(new Run() {
						@Override
						public void start(YKNode node) {
							// The state is now hurt, so the same-state check passes and lastState
							// is rebuilt from scratch; an interrupted attack loop restarts with
							// its attack frames.
							ST(lastState);
						}
					})), 11);
			break;
		}

	}

	public void addAtt(AttackListener atl) {
		attackListener = atl;

	}

	public void addDea(DeadListener ddl) {
		deadListener = ddl;

	}

	/**
	 * Subtracts hurt from hp. For example, hp 500 and hurt 120 leave 380 and a hurt pause, while
	 * hurt of 500 or more leads to death.
	 */
	public void addHp(short hurt) {
		hp -= hurt;
		if (hp <= 0) {
			ST(ST_死亡);
		} else {
			ST(ST_受伤);
		}

	}

	/**
	 * 扣血，不进入受伤状态
	 * 
	 * @param hurt
	 */
	public void addFanshang(int hurt) {
		hp -= hurt;
		if (hp <= 0) {
			ST(ST_死亡);
		}
	}

	public boolean isDead() {
		return hp <= 0;
	}

	@Override
	public void setPosition(float x, float y) {
		// Any position at or past attackP is clamped there and switches to attack, whose case
		// stops the mover so the enemy stays put.
		if (x <= attackP) {
			x = attackP;
			ST(ST_攻击转换);
			atAttackPoint = true;
		}
		super.setPosition(x, y);

	}



	public static interface AttackListener {
		public void attack(Enemy enemy);
	}

	@Override
	public void visit(Canvas canvas) {
		super.visit(canvas);
	}

	/**
	 * Called once, when the death fade ends, just before the enemy removes itself from its parent.
	 */
	public static interface DeadListener {
		public void dead(Enemy enemy);
	}

}
