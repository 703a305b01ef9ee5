/*
 * Shows a magazine indicator: a base sprite with an overlay sprite on top, added to the play scene
 * at z-order 99 on construction. Denfer.attack calls change(true) once a burst ends, and
 * setRelative places the indicator beside a defender.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.RepeatForever;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;

public class Cassette extends YKNode {
	private GamePlay play;
	private YKSprite yks;

	public Cassette(GamePlay play) {
		this.play = play;
		addChild(YKSprite.getSSprite(GD.UI_弹夹));
		yks = YKSprite.getSSprite(GD.UI_弹夹打完的显示);
		addChild(yks);
		play.addChild(this, 99f);
	}

	public void change(boolean isOver) {
		if (isOver) {
			// Tag 10 marks the 1 s blink so the else branch can stop just this action before
			// restoring opacity.
			yks.runAction(RepeatForever.action(Sequence.actions(FadeOut.action(0.5f),
					FadeIn.action(0.5f))), 10);
		} else {
			yks.stopAction(10);
			yks.setOpacity(1);
		}
	}

	public void setRelative(Denfer dnf) {
		float x = dnf.getPositionX();
		float y = dnf.getPositionY();
		// Any other kind leaves the position unchanged.
		switch (dnf.kind) {
			case Denfer.KIND_人:
				setPosition(x - Tools.scaleSzieX(50), y - Tools.scaleSzieY(60));
				break;
			case Denfer.KIND_矮人:
				setPosition(x - Tools.scaleSzieX(39), y - Tools.scaleSzieY(80));
				break;
			case Denfer.KIND_精灵:
				setPosition(x - Tools.scaleSzieX(56), y - Tools.scaleSzieY(59));
				break;
		}
	}
}
