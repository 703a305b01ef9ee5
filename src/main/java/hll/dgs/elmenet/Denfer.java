/*
 * Animates a defender of one of three kinds and fires its shots at the enemies in a shared Vector.
 * The constructor sets the kind's frame type through update, then loads attack, interval and range
 * from play.data through updateNum. update does not reload those numbers, so a kind change needs a
 * later updateNum call. attack queues count cycles of shoot animation, one Attack action and a
 * pause, then marks the magazine indicator at index as spent. Each Attack launches either a
 * projectile that hits one nearby live enemy or a SuperAttack that strikes every live enemy it
 * passes.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.Action;
import kxyfyh.yk.action.DelNode;
import kxyfyh.yk.action.RepeatForever;
import kxyfyh.yk.action.Scatter;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.ScaleTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.node.AnimationData;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.sound.YKSoundManage;

public class Denfer extends YKAnimation {
	public static final byte KIND_人 = 0;
	public static final byte KIND_矮人 = 1;
	public static final byte KIND_精灵 = 2;

	AnimationData and;
	/** 攻击距离（按屏幕X轴缩放）, 攻击时间间隔 */
	public float range, time_攻击间隔;
	/**
	 * Value given to Enemy.addHp on each ordinary projectile hit; updateNum sets it from the
	 * kind's attack stat.
	 */
	public short attack;
	GamePlay play;
	/** 防守兵的种类 */
	byte kind;
	/** 防守兵当前是否正在攻击 */
	private boolean attacking;
	/**
	 * Enemies shared with the scene; an ordinary hit removes an enemy once isDead reports true, so
	 * the list shrinks while projectiles scan it.
	 */
	Vector<Enemy> ene;

	public boolean isAtt() {
		return attacking;
	}

	public void setAtt(boolean attacking) {
		this.attacking = attacking;
	}

	/**
	 * Leaves play, kind and ene unset, while updateNum, attack and Attack all read play or ene.
	 */
	public Denfer(AnimationData ad) {
		super(ad);
	}


	public Denfer(AnimationData ad, GamePlay play, byte kind, Vector<Enemy> ene) {
		super(ad);
		this.play = play;
		this.kind = kind;
		this.ene = ene;
		update(kind);
		updateNum();
		setAtt(false);
	}

	public void update(byte kind) {
		this.kind = kind;
		// Clearing actions drops any burst still running, including its end callback that marks
		// the indicator.
		stopAllActions();
		removeAllChangeListener();
		switch (kind) {
			case KIND_人:
				setFrameType(4, 0);
				break;
			case KIND_矮人:
				setFrameType(0, 0);
				break;
			case KIND_精灵:
				setFrameType(2, 0);
				break;
		}
		setAtt(false);
	}

	public void updateNum() {
		switch (kind) {
			case KIND_人:
				attack = play.data.getPeAttack();
				time_攻击间隔 = play.data.getPeSpeed();
				// Range is scaled by screen width: a data range of 300 with Tools.scalex 1.5 gives
				// 450, the X distance a projectile covers per 1 s MoveBy.
				range = play.data.getPeRange() * Tools.scalex;
				break;
			case KIND_矮人:
				attack = play.data.getPyAttack();
				time_攻击间隔 = play.data.getPySpeed();
				range = play.data.getPyRange() * Tools.scalex;
				break;
			case KIND_精灵:
				attack = play.data.getElAttack();
				time_攻击间隔 = play.data.getElSpeed();
				range = play.data.getElRange() * Tools.scalex;
				break;
		}
	}

	/**
	 * count is the number of shots, and index picks the play.casses entry to mark spent. Each
	 * cycle plays the kind's attack animation, runs one Attack, then waits time_攻击间隔. With count 3
	 * and an interval of 0.5, the callback runs after three animations and about 1.5 s of waiting.
	 * An unknown kind sets attacking true but queues nothing, so the flag stays true.
	 */
	public void attack(int count, final boolean isSuper, final int index) {
		setAtt(true);
		switch (kind) {
			case KIND_人:
				runAction(Sequence.actions(RepeatForever.action(Sequence.actions(
						YKAnimation.AniAction.action(5, 0), new Attack(isSuper),
						DelayTime.action(time_攻击间隔)), count), CallFunR
						.action(new CallFunR.Run() {

							@Override
							public void start(YKNode node) {
								// Runs once, only after the last shot's delay.
								play.casses.get(index).change(true);
								setAtt(false);
								removeAllChangeListener();
							}
						})));
				break;
			case KIND_矮人:
				runAction(Sequence.actions(RepeatForever.action(Sequence.actions(
						YKAnimation.AniAction.action(1, 0), new Attack(isSuper),
						DelayTime.action(time_攻击间隔)), count), CallFunR
						.action(new CallFunR.Run() {

							@Override
							public void start(YKNode node) {
								play.casses.get(index).change(true);
								setAtt(false);
								removeAllChangeListener();
							}
						})));
				break;
			case KIND_精灵:
				runAction(Sequence.actions(RepeatForever.action(Sequence.actions(
						YKAnimation.AniAction.action(3, 0), new Attack(isSuper),
						DelayTime.action(time_攻击间隔)), count), CallFunR
						.action(new CallFunR.Run() {

							@Override
							public void start(YKNode node) {
								play.casses.get(index).change(true);
								setAtt(false);
								removeAllChangeListener();
							}
						})));
				break;
		}
	};

	/**
	 * One-shot action: the first step sets isOver, so isDone turns true and each attack cycle
	 * fires once. It reads the enclosing defender's kind, range and attack at step time, so a
	 * change made by update or updateNum applies to the next shot.
	 */
	class Attack extends Action {
		Denfer defender;
		boolean isOver, isSuper;

		public Attack(boolean isSuper) {
			this.isSuper = isSuper;
		}

		@Override
		public boolean isDone() {
			return isOver;
		}

		@Override
		public void start(YKNode target) {
			super.start(target);
			defender = (Denfer) target;
		}

		@Override
		public void step(float dt) {
			isOver = true;
			if (!isSuper) {
				switch (kind) {
					case KIND_人: {
						// The projectile starts at the defender's position offset by 85 scaled
						// units in X and -55 in Y.
						YKSprite yka = YKSprite.getSSprite(GD.男主角_6);
						yka.setPosition(defender.getPositionX() + Tools.scaleSzieX(85),
								defender.getPositionY() - Tools.scaleSzieY(55));
						// Only the KIND_人 shot plays a sound.
						YKSoundManage.sharedScheduler().play(GD.弩);
						// The MoveBy repeats forever, so the projectile keeps flying until a hit
						// removes it or the 3.5 s DelNode below does.
						yka.runAction(RepeatForever.action(Scatter.action(
								new MoveBy(1, range, 0) {
									@Override
									public void step(float dt) {
										super.step(dt);
										for (int i = 0; i < ene.size(); i++) {
											// Only an enemy within 45 scaled units of the
											// projectile passes, not one it has left behind.
											if (!ene.get(i).isDead() && Math.abs(ene.get(i).getPositionX() - target.getPositionX()) < 45*Tools.scalex) {
												// On a hit the projectile leaves the scene and a
												// now-dead enemy leaves ene. break stops the scan,
												// so one projectile affects at most one enemy per
												// step.
												play.removeChild(target, true);
												ene.get(i).addHp(attack);
												if (ene.get(i).isDead()) {
													ene.remove(i);
												}
												break;
											}
										}
									}
								}, 0.1f)));
						yka.runAction(Sequence
								.actions(DelayTime.action(3.5f), DelNode.action(true)));
						play.addChild(yka, 45f);
					}
						break;
					case KIND_矮人: {
						// Same flight and hit handling as the KIND_人 branch, but with another
						// sprite and no sound.
						YKSprite yka = YKSprite.getSSprite(GD.女射手主角_弓箭1);
						yka.setPosition(defender.getPositionX() + Tools.scaleSzieX(85),
								defender.getPositionY() - Tools.scaleSzieY(55));
						yka.runAction(RepeatForever.action(Scatter.action(
								new MoveBy(1, range, 0) {
									@Override
									public void step(float dt) {
										super.step(dt);
										for (int i = 0; i < ene.size(); i++) {
											if (!ene.get(i).isDead() && Math.abs(ene.get(i).getPositionX() - target.getPositionX()) < 45*Tools.scalex) {
												play.removeChild(target, true);
												ene.get(i).addHp(attack);
												if (ene.get(i).isDead()) {
													ene.remove(i);
												}
												break;
											}
										}
									}
								}, 0.1f)));
						yka.runAction(Sequence
								.actions(DelayTime.action(3.5f), DelNode.action(true)));
						play.addChild(yka, 45f);
					}
						break;
					case KIND_精灵: {
						YKSprite yka = YKSprite.getSSprite(GD.投手主角_枪);
						yka.setPosition(defender.getPositionX() + Tools.scaleSzieX(85),
								defender.getPositionY() - Tools.scaleSzieY(55));
						yka.runAction(RepeatForever.action(Scatter.action(
								new MoveBy(1, range, 0) {
									@Override
									public void step(float dt) {
										super.step(dt);
										for (int i = 0; i < ene.size(); i++) {
											if (!ene.get(i).isDead() && Math.abs(ene.get(i).getPositionX() - target.getPositionX()) < 45*Tools.scalex) {
												play.removeChild(target, true);
												ene.get(i).addHp(attack);
												if (ene.get(i).isDead()) {
													ene.remove(i);
												}
												break;
											}
										}
									}
								}, 0.1f)));
						yka.runAction(Sequence
								.actions(DelayTime.action(3.5f), DelNode.action(true)));
						play.addChild(yka, 45f);
					}
						break;
				}
			} else {
				switch (kind) {
					case KIND_人:
					case KIND_精灵: {
						// The super shot starts at offset (+20, -40) scaled and moves 1200 scaled
						// units along X over 2 s, striking live enemies within 50 scaled units on
						// each step.
						final SuperAttack superAttack = new SuperAttack(play, kind);
						superAttack.setPosition(Denfer.this.getPositionX() + Tools.scaleSzieX(20),
								Denfer.this.getPositionY() - Tools.scaleSzieY(40));
						superAttack.runAction(Scatter.action(new MoveBy(2,
								Tools.scaleSzieX(1200), 0) {
							@Override
							public void step(float dt) {
								super.step(dt);
								// There is no break, so every live enemy in the band is struck in
								// the same step, and one still alive in the band on a later step
								// is struck again.
								for (int i = 0; i < ene.size(); i++) {
									if (!ene.get(i).isDead()
											&& Math.abs(superAttack.getPositionX()
											- ene.get(i).getPositionX()) < 50 * Tools.scalex) {
										// Each strike adds a ring at the enemy's X and the shot's
										// Y at z 200, plus a second sprite 84 scaled units further
										// along X at z 199.
										final YKSprite yks_四圈 = YKSprite.getSSprite(GD.UI_箭射);
										yks_四圈.setPosition(ene.get(i).getPositionX(),
												superAttack.getPositionY());
										play.addChild(yks_四圈, 200f);
										final YKSprite yks_箭死 = YKSprite.getSSprite(GD.UI_箭射1);
										yks_箭死.setPosition(
												yks_四圈.getPositionX() + Tools.scaleSzieX(84),
												yks_四圈.getPositionY() + Tools.scaleSzieY(4));
										yks_箭死.setOpacity(1);
										play.addChild(yks_箭死, 199f);
										// The second sprite fades in over 0.1 s and scales to 0.1
										// over 0.2 s. The callback then grows the ring to 2.5
										// while it fades over 0.4 s and is deleted, and the second
										// sprite deletes itself right after.
										yks_箭死.runAction(Sequence.actions(FadeIn.action(0.1f),
												ScaleTo.action(0.2f, 0.1f),
												CallFunR.action(new CallFunR.Run() {

													@Override
													public void start(YKNode node) {
														yks_四圈.runAction(Sequence.actions(Spawn
																		.actions(ScaleTo.action(0.4f, 2.5f),
																				FadeOut.action(0.4f)),
																DelNode.action(true)));
													}
												}), DelNode.action(true)));
										// A super strike passes a fixed 1000 rather than attack,
										// and it never removes the enemy from ene.
										ene.get(i).addHp((short) 1000);
									}
								}
							}
						}, 0.1f));
					}
						break;
					case KIND_矮人: {
						// The KIND_矮人 super shot differs only in its start offset (+50, -16) and a
						// 25-unit hit band.
						final SuperAttack superAttack = new SuperAttack(play, kind);
						superAttack.setPosition(Denfer.this.getPositionX() + Tools.scaleSzieX(50),
								Denfer.this.getPositionY() - Tools.scaleSzieY(16));
						superAttack.runAction(Scatter.action(new MoveBy(2,
								Tools.scaleSzieX(1200), 0) {
							@Override
							public void step(float dt) {
								super.step(dt);
								for (int i = 0; i < ene.size(); i++) {
									if (!ene.get(i).isDead()
											&& Math.abs(superAttack.getPositionX()
											- ene.get(i).getPositionX()) < 25 * Tools.scalex) {
										final YKSprite yks_四圈 = YKSprite.getSSprite(GD.UI_箭射);
										yks_四圈.setPosition(ene.get(i).getPositionX(),
												superAttack.getPositionY());
										play.addChild(yks_四圈, 200f);
										final YKSprite yks_箭死 = YKSprite.getSSprite(GD.UI_箭射1);
										yks_箭死.setPosition(
												yks_四圈.getPositionX() + Tools.scaleSzieX(84),
												yks_四圈.getPositionY() + Tools.scaleSzieY(4));
										yks_箭死.setOpacity(1);
										play.addChild(yks_箭死, 199f);
										yks_箭死.runAction(Sequence.actions(FadeIn.action(0.1f),
												ScaleTo.action(0.2f, 0.1f),
												CallFunR.action(new CallFunR.Run() {

													@Override
													public void start(YKNode node) {
														yks_四圈.runAction(Sequence.actions(Spawn
																		.actions(ScaleTo.action(0.4f, 2.5f),
																				FadeOut.action(0.4f)),
																DelNode.action(true)));
													}
												}), DelNode.action(true)));
										ene.get(i).addHp((short) 1000);
									}
								}
							}
						}, 0.1f));
					}
						break;
				}
			}
		}

		@Override
		public void stop() {
			super.stop();
		}

	}
}
