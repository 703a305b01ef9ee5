/*
 * Builds a nine-piece ice effect around (x, y) and adds itself to the GamePlay at z 20 as soon as
 * it is constructed. init lays the pieces out as a cross, alternating frame sets 0 and 4.
 * beforeDie ends the effect: it plays the break sound and runs frame set 4 on each piece. The last
 * piece also gets a random frame set 1 or 5, after which the whole skill removes itself from play.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import kxyfyh.tool.Tools;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.instant.CallFunR.Run;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.node.YKAnimation;
import kxyfyh.yk.node.YKAnimation.AniAction;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.sound.YKSoundManage;

public class IceSkill extends YKNode {
	public float xp;
	public float yp;
	GamePlay play;

	/**
	 * The position is set before init so the pieces are laid out relative to it, and adding to
	 * play happens here, so callers only construct the node.
	 */
	public IceSkill(float x, float y, GamePlay play) {
		this.xp = x;
		this.yp = y;
		this.play = play;
		setPosition(x, y);
		init();
		this.play.addChild(this, 20.0f);
	}

	/**
	 * Offsets are scaled with scaleSzieX even on the vertical axis. Four pieces sit at ±175 and
	 * ±135 horizontally, one at the centre, and four at ±155 and ±88 vertically.
	 */
	public void init() {
		YKAnimation yka = new YKAnimation(play.and_技能);
		yka.setPosition(Tools.scaleSzieX(175), 0);
		yka.runAction(Sequence.actions(YKAnimation.AniAction.action(0, 0)));
		addChild(yka);
		YKAnimation yka1 = new YKAnimation(play.and_技能);
		yka1.setPosition(Tools.scaleSzieX(-175), 0);
		yka1.runAction(Sequence.actions(YKAnimation.AniAction.action(4, 0)));
		addChild(yka1);

		YKAnimation yka2 = new YKAnimation(play.and_技能);
		yka2.setPosition(Tools.scaleSzieX(135), 0);
		yka2.runAction(Sequence.actions(YKAnimation.AniAction.action(0, 0)));
		addChild(yka2);
		YKAnimation yka3 = new YKAnimation(play.and_技能);
		yka3.setPosition(Tools.scaleSzieX(-135), 0);
		yka3.runAction(Sequence.actions(YKAnimation.AniAction.action(4, 0)));
		addChild(yka3);

		YKAnimation yka4 = new YKAnimation(play.and_技能);
		yka4.setPosition(0, 0);
		yka4.runAction(Sequence.actions(YKAnimation.AniAction.action(0, 0)));
		addChild(yka4);
		YKAnimation yka5 = new YKAnimation(play.and_技能);
		yka5.setPosition(0, Tools.scaleSzieX(-155));
		yka5.runAction(Sequence.actions(YKAnimation.AniAction.action(4, 0)));
		addChild(yka5);
		YKAnimation yka6 = new YKAnimation(play.and_技能);
		yka6.setPosition(0, Tools.scaleSzieX(155));
		yka6.runAction(Sequence.actions(YKAnimation.AniAction.action(0, 0)));
		addChild(yka6);
		YKAnimation yka7 = new YKAnimation(play.and_技能);
		yka7.setPosition(0, Tools.scaleSzieX(-88));
		yka7.runAction(Sequence.actions(YKAnimation.AniAction.action(4, 0)));
		addChild(yka7);
		YKAnimation yka8 = new YKAnimation(play.and_技能);
		yka8.setPosition(0, Tools.scaleSzieX(88));
		yka8.runAction(Sequence.actions(YKAnimation.AniAction.action(0, 0)));
		addChild(yka8);
	}

	public void beforeDie() {
		YKSoundManage.sharedScheduler().play(GD.冰魔法失效);
		for (int i = 0; i < getChilds().size(); i++) {
			// Only the last piece carries the removal callback, so the skill leaves play when that
			// piece's break frames finish.
			if (i == getChilds().size() - 1)
				getChilds().get(i).runAction(Sequence.actions(
						AniAction.action((Tools.nextInt(2) == 0 ? 1 : 5), 0),
						CallFunR.action(new Run() {
							@Override
							public void start(YKNode node) {
								play.removeChild(IceSkill.this, true);
							}
						})));
			getChilds().get(i).runAction(AniAction.action(4, 0));
		}
	}
}
