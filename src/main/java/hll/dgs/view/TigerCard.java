/*
 * A card node that shows one of five reward kinds face-up with its amount, or shows its back. id
 * indexes both drawID and NUM, so the ID_ constants must stay 0 to 4 in the same order as those
 * arrays.
 */
package hll.dgs.view;

import game.data.GD;

import kxyfyh.tool.Tools;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.type.GTString;

class TigerCard extends YKNode{
	static final byte ID_宝石=0;
	static final byte ID_金币=1;
	static final byte ID_血=2;
	static final byte ID_魔=3;
	static final byte ID_冷却=4;
	private static final short[] drawID=new short[]{
		GD.UI_宝石牌,
		GD.UI_金币牌,
		GD.UI_血牌,
		GD.UI_魔法牌,
		GD.UI_工具牌
	};
	protected static final byte ST_正面=0;
	protected static final byte ST_反面=1;
	/**
	 * Amount per kind: 2000 for ID_金币 and 2 for the rest.
	 */
	static final short[] NUM=new short[]{2,2000,2,2,2};
	boolean over;
	
	public boolean isOver() {
		return over;
	}

	public void setOver(boolean over) {
		this.over = over;
	}

	byte id;
	byte state;
	YKSprite yks;
	GTString  str;
	GTString.Manage gtm;
	
	public TigerCard(byte id,GamePlay play){
		this.id=id;
		// -1 matches no state, so the ST(ST_正面) call below is not skipped.
		state=-1;
		gtm=play.gtm_药水;
		str=gtm.creatString();
		str.setAnchorPoint(0.5f, 0.5f);
		str.setPosition(0, Tools.scaleSzieY(85));
		str.setValue(NUM[id]);
		str.setVisible(false);
		addChild(str,10);
		ST(ST_正面);
	}
	
	public void ST(byte st){
		if(state!=st)
		{
			state=st;
			removeChild(1, true);
			switch(state){
			case ST_反面:
				yks=YKSprite.getSSprite(GD.UI_牌反面);
				str.setVisible(false);
				break;
			case ST_正面:
				yks=YKSprite.getSSprite(drawID[id]);
				str.setValue(NUM[id]);
				str.setVisible(true);
				break;
			}
			addChild(yks,1);
		}
	}
	public void changeID(byte id){
		// The image changes only if the card was face-down, because ST ignores a call that keeps
		// the same state.
		this.id=id;
		ST(ST_正面);
	}
	
	public byte getID(){
		return id;
	}
}
