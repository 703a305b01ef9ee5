/*
 * A pickup dropped where an enemy stands. Flag kinds drop into place, while coins fly to a fixed
 * point, shrinking to nothing, and then collect themselves. removeProp credits the pickup to
 * play.data, saves it, refreshes the count shown by play and removes the node.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import kxyfyh.tool.Tools;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.instant.CallFunR.Run;
import kxyfyh.yk.actions.interval.MoveBy;
import kxyfyh.yk.actions.interval.MoveTo;
import kxyfyh.yk.actions.interval.ScaleTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.actions.interval.Spawn;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;

public class Prop extends YKNode {
	GamePlay play;
	/**
	 * Kinds 0, 1, 2 and 4 each get a sprite; any other value gives an empty node that is still
	 * added to play.
	 */
	public static final byte KIND_冷却 = 2;
	public static final byte KIND_魔法 = 0;
	public static final byte KIND_治疗 = 1;
	public static final byte KIND_金币 = 4;
	byte kind;
	short num;

	public Prop(GamePlay play, byte kind, short num,Enemy e) {
		this.play = play;
		this.kind = kind;
		this.num = num;
		setPosition(e.getPositionX(), e.getPositionY());
		knowKind(this.kind);
		runA();
	}

	public void knowKind(byte kind) {
		YKSprite yks;
		switch (kind) {
		case KIND_冷却:
			yks = YKSprite.getSSprite(GD.游戏ui_黄旗);
			addChild(yks);
			break;
		case KIND_魔法:
			yks = YKSprite.getSSprite(GD.游戏ui_蓝旗);
			addChild(yks);
			break;
		case KIND_治疗:
			yks = YKSprite.getSSprite(GD.游戏ui_红旗);
			addChild(yks);
			break;
		case KIND_金币:
			yks = YKSprite.getSSprite(GD.游戏ui_金币);
			// The coin flies to (10, -195) in scaled units while scaling to 0 over 0.5 s, then
			// credits itself through removeProp.
			runAction(Sequence.actions(
					Spawn.actions(
							MoveTo.action(0.5f, Tools.scaleSzieX(10),
									Tools.scaleSzieY(-195)),
							ScaleTo.action(.5f, 0)),
					CallFunR.action(new Run() {
						@Override
						public void start(YKNode node) {

							removeProp();
						}
					})));
			addChild(yks);
			break;
		}
	}

	public void runA() {
		if (kind != KIND_金币) {
			// Offset by -50 and moved back by +50 in 0.3 s, so the flag ends at the enemy's
			// position.
			this.setOffPosition(0, Tools.scaleSzieY(-50));
			this.runAction(MoveBy.action_2(.3f, 0, Tools.scaleSzieY(50)));
		}
		play.addChild(this, 200f);
	}

	public void removeProp() {
		switch (kind) {
		case KIND_冷却:
			play.data.num_冷却++;
			break;
		case KIND_魔法:
			play.data.num_魔法++;
			break;
		case KIND_治疗:
			play.data.num_治疗++;
			break;
		case KIND_金币:
			play.data.money +=num;
			play.data.addMoney(num);
			break;
		}
		play.data.save();
		play.upPropnum(kind);
		play.removeChild(this, true);
	}
}
