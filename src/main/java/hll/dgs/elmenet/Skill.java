/*
 * One-shot spell effects drawn from the given animation data; the three-argument constructor
 * starts the effect for its kind at once, and each effect deletes itself when done. The meteor
 * drops in, spawns an impact animation and damages each enemy from play.getLine within 100 *
 * Tools.scalex horizontally of the target Enemy, crediting the stone achievement on each kill.
 * Fire plays frame set 10 while rising 30 units.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.main.GameData;
import hll.dgs.view.GamePlay;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.DelNode;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.instant.CallFunR.Run;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.node.AnimationData;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.sound.YKSoundManage;

public class Skill extends YKAnimation {
	public static final byte KIND_闪电 = 0;
	public static final byte KIND_陨石 = 1;
	public static final byte KIND_火焰 = 2;
	GamePlay play;
	byte kind;

	public Skill(AnimationData data, byte kind, GamePlay play) {
		super(data);
		this.kind = kind;
		this.play = play;
		knowKind(this.kind);
	}

	/**
	 * Only loads the data; no kind is set and no effect is started.
	 */
	public Skill(AnimationData data) {
		super(data);
	}

	public void knowKind(byte kind) {

		switch (this.kind) {
		// Lightning: frame sets 12 then 14 with sound GD.闪电效果, then the node deletes itself.
		case KIND_闪电:
			runAction(Sequence.actions(AniAction.action(12, 0),AniAction.action(14, 0), CallFunR
					.action(new Run() {
						@Override
						public void start(YKNode node) {
							System.out.println(55);
						}
					}),DelNode.action(true)));
			YKSoundManage.sharedScheduler().play(GD.闪电效果);
			break;
		case KIND_陨石:
			// Starts 427 units above and moves down the same distance in 0.3 s, landing on its own
			// position while frame set 11 loops.
			setOffPosition(Tools.scaleSzieX(0), Tools.scaleSzieY(-427));
			runAction(AniAction.action(11, -1), 10);
			runAction(Sequence.actions(MoveBy.action_2(.3f, Tools.scaleSzieX(0),
					Tools.scaleSzieY(427)), CallFunR.action(new Run() {
				@Override
				public void start(YKNode node) {
					YKAnimation yka = new YKAnimation(play.and_技能);
					YKSoundManage.sharedScheduler().play(GD.落石魔法);
					
					yka.runAction(Sequence.actions(AniAction.action(13, 0), CallFunR
							.action(new Run() {
								@Override
								public void start(YKNode node) {
									System.out.println(44);
								}
							}),DelNode.action(true)));
					
					node.getParent().addChild(yka, -1.0f);
					// The cast requires the parent of the callback's node to be an Enemy. If
					// getLine returns null, no damage is dealt.
					Vector<Enemy> temp = play.getLine((Enemy) node.getParent());
					if (temp != null) {

						for (int i = 0; i < temp.size(); i++) {
							if (Math.abs(temp.get(i).getPositionX()
									- node.getParent().getPositionX()) < 100
									* Tools.scalex) {
								temp.get(i).addHp(
										(short) play.data.getStoneHurt());
								if (temp.get(i).isDead()) {
									play.data.skillKill(GameData.ACH_陨石侠);
								}
							}

						}
					}
				}

			}), DelNode.action(true)));
			break;
		case KIND_火焰:
			runAction(Sequence.actions(Spawn.actions(AniAction.action(10, 0),MoveBy.action_2(.2f,0,Tools.scaleSzieY(-30)) ), CallFunR
					.action(new Run() {
						@Override
						public void start(YKNode node) {
							System.out.println(66);
						}
					}),DelNode.action(true)));
			
			break;
		}
	}
}
