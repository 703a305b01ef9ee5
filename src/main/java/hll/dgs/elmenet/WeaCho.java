/*
 * Shows a four-choice weapon selector in GamePlay. The state field indexes NUM and PRICE, ST
 * cycles it with wrap-around, and the two number strings and the background sprite follow it. The
 * last choice is priced in play.data.num_宝石 and the others in play.data.money; canBeAttack checks
 * the chosen price against that balance.
 */
package hll.dgs.elmenet;

import game.data.GD;

import hll.dgs.view.GamePlay;

import kxyfyh.tool.Tools;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.type.GTString;

public class WeaCho extends YKNode {
	public static final short[] NUM = {4,7,11,10};
	public static final short[] PRICE = {5,10,15,1};	// 最后一个价格是宝石

	/**
	 * Index into NUM and PRICE, from 0 to NUM.length-1; it starts at 0, so initNum first shows 4
	 * and 5.
	 */
	byte state;
	GamePlay play;
	YKSprite yks_背景;
	int num_数量, num_价格;
	GTString str_数量, str_价格;

	public WeaCho(GamePlay play) {
		this.play = play;
		yks_背景 = YKSprite.getSSprite(GD.UI_普通弹夹);
		yks_背景.setPosition(Tools.scaleSzieX(-105), Tools.scaleSzieY(211));
		addChild(yks_背景);

		YKSprite yks_箭头 = YKSprite.getSSprite(GD.UI_右1);
		yks_箭头.setPosition(Tools.scaleSzieX(32), Tools.scaleSzieY(210));
		addChild(yks_箭头);

		yks_箭头 = YKSprite.getSSprite(GD.UI_左);
		yks_箭头.setPosition(Tools.scaleSzieX(-235), Tools.scaleSzieY(210));
		addChild(yks_箭头);

		initNum();
		play.addChild(this, 180);
	}

	/**
	 * Needs play.gtm_药水 and play.gtm_金钱 ready, since both strings are created from them; the
	 * constructor calls it before adding this node to play.
	 */
	public void initNum(){
		str_数量 = play.gtm_药水.creatString();
		str_数量.setAnchorPoint(0, 0.5f);
		str_数量.setPosition(Tools.scaleSzieX(-135), Tools.scaleSzieY(212));
		str_数量.setValue(NUM[state]);
		addChild(str_数量, 10);
		
		str_价格 = play.gtm_金钱.creatString();
		str_价格.setAnchorPoint(0, 0.5f);
		str_价格.setPosition(Tools.scaleSzieX(-22), Tools.scaleSzieY(212));
		str_价格.setValue(PRICE[state]);
		addChild(str_价格, 10);
	}
	/**
	 * 返回选择
	 * **/
	public byte getState(){
		return state;
	}
	/**
	 * 检查能否使用药水，根据金钱或宝石计算
	 * **/
	public boolean canBeAttack(){
		boolean b = true;
		// A price equal to the balance passes: with state 2 and money 15, the result stays true.
		if (state==NUM.length-1) {
			if (PRICE[state]>play.data.num_宝石) {
				b = false;
			}
		}else {
			if (PRICE[state]>play.data.money) {
				b = false;
			}
		}
		return b;
	}
	/**
	 * true 向左，false 向右
	 * **/
	public void ST(boolean isleft){
		byte s = state;
		if (isleft) {
			// Example: from 0, moving left wraps to 3, the gem choice, which shows 10 and price 1.
			state --;
			if (state<0) {
				state = (byte) (NUM.length-1);
			}
		}else {
			state ++;
			if (state>NUM.length-1) {
				state = 0;
			}
		}
		// Restore must run before the check below, so moving onto the gem choice ends on sprite
		// UI_超级箭.
		if(s == NUM.length-1){
			removeChild(yks_背景, true);
			yks_背景 = YKSprite.getSSprite(GD.UI_普通弹夹);
			yks_背景.setPosition(Tools.scaleSzieX(-105), Tools.scaleSzieY(211));
			addChild(yks_背景);
		}
		if (state == NUM.length-1) {
			removeChild(yks_背景, true);
			yks_背景 = YKSprite.getSSprite(GD.UI_超级箭);
			yks_背景.setPosition(Tools.scaleSzieX(-105), Tools.scaleSzieY(211));
			addChild(yks_背景);
		}
		str_价格.setValue(PRICE[state]);
		str_数量.setValue(NUM[state]);
	}
}
