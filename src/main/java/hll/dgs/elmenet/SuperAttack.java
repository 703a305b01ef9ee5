/*
 * Builds an effect node attached to the GamePlay at z-order 100. It holds one static sprite chosen
 * by kind, three UI_光圈 sprites and one UI_光尾 sprite. The UI_光圈 sprites start 0.2 s apart and loop
 * a 0.6 s move-left, grow-to-3 and fade. The UI_光尾 sprite loops a 0.5 s move-left and fade. Each
 * loop ends in a callback that puts the sprite back at its start values, so the cycle repeats in
 * place. Whatever moves the node through setPosition ends it: once x passes the scaled 550, the
 * node removes itself from play.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import kxyfyh.tool.Tools;
import kxyfyh.yk.action.Action;
import kxyfyh.yk.action.RepeatForever;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.ScaleTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;

public class SuperAttack extends YKNode {

	GamePlay play;

	public SuperAttack(GamePlay play,byte kind) {
		this.play = play;
		YKSprite yks ;
		switch (kind) {
		case Denfer.KIND_矮人:
			yks = YKSprite.getSSprite(GD.UI_子弹);	// 超大闪电
			break;
		// Any kind other than KIND_矮人 gets UI_箭.
		default:
			yks = YKSprite.getSSprite(GD.UI_箭);
			break;
		}
		// Z 10 keeps the static sprite below the looping sprites, which are added at 12.
		addChild(yks,10);
		Action action = RepeatForever.action(Sequence.actions(
				Spawn.actions(
						MoveBy.action_2(0.6f, Tools.scaleSzieX(-70), 0),
						ScaleTo.action(0.6f, 3),
						FadeOut.action(0.6f)),
				CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode node) {
						// These values match the start set at creation, so each pass restarts from
						// the same spot at full size and opacity.
						node.setPosition(Tools.scaleSzieX(26), Tools.scaleSzieY(-1));
						node.setScale(1);
						node.setOpacity(255);
					}
				})));
		yks = YKSprite.getSSprite(GD.UI_光圈);	// 右边闪电头
		yks.setPosition(Tools.scaleSzieX(26), Tools.scaleSzieY(-1));
		yks.runAction(action);
		addChild(yks,12);

		yks = YKSprite.getSSprite(GD.UI_光圈);	// 右边闪电头
		yks.setPosition(Tools.scaleSzieX(26), Tools.scaleSzieY(-1));
		yks.runAction(Sequence.actions(DelayTime.action(0.2f), action));
		addChild(yks,12);
				
		yks = YKSprite.getSSprite(GD.UI_光圈);	// 右边闪电头
		yks.setPosition(Tools.scaleSzieX(26), Tools.scaleSzieY(-1));
		yks.runAction(Sequence.actions(DelayTime.action(0.4f), action));
		addChild(yks,12);

		yks = YKSprite.getSSprite(GD.UI_光尾);	// 左边闪电头
		yks.setPosition(Tools.scaleSzieX(-106), Tools.scaleSzieY(5));
		yks.runAction(RepeatForever.action(Sequence.actions(
				Spawn.actions(
						MoveBy.action_2(0.5f, Tools.scaleSzieX(-187), 0),
						FadeOut.action(0.5f)),
				CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode node) {
						node.setPosition(Tools.scaleSzieX(-106), Tools.scaleSzieY(5));
						node.setOpacity(255);
					}
				}))));
		addChild(yks);
		play.addChild(this, 100);
	}
	@Override
	public void setPosition(float x, float y) {
		// The test is strictly greater than, so an x equal to the scaled 550 still moves the node.
		if (x>Tools.scaleSzieX(550)) {
			play.removeChild(this, true);
		}else {
			super.setPosition(x, y);
		}
	}
}
