/*
 * Builds a pulsing overlay from two copies of one sprite, chosen by isRed. One copy sits 200
 * scaled units below the node's origin and the other, flipped vertically, sits 200 above. Both
 * fade out over 0.4 s and back in over 0.8 s, repeating forever.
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

public class AlretRect extends YKNode {
	GamePlay play;

	public AlretRect(GamePlay play, boolean isRed) {
		this.play = play;
		short spriteId = GD.UI_受伤遮罩;
		if (!isRed) {
			spriteId = GD.UI_魔发遮罩;
		}
		YKSprite yks = YKSprite.getSSprite(spriteId);
		yks.setPosition(0, Tools.scaleSzieY(-200));
		yks.runAction(RepeatForever.action(Sequence.actions(FadeOut.action(0.4f),
				FadeIn.action(0.8f))));
		addChild(yks);

		yks = YKSprite.getSSprite(spriteId);
		yks.setScale(1, -1);
		yks.setPosition(0, Tools.scaleSzieY(200));
		yks.runAction(RepeatForever.action(Sequence.actions(FadeOut.action(0.4f),
				FadeIn.action(0.8f))));
		addChild(yks);
	}

}
