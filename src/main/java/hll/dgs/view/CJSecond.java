/*
 * Shows a two-button confirmation overlay inside a GameTiger. Each button first removes this layer
 * from gt. The confirm image then calls gt.giveSecond with the id given to the constructor, and
 * the cancel image calls gt.toEnd.
 */
package hll.dgs.view;

import game.data.GD;

import hll.dgs.item.XYMenuItem;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.YKSprite;

class CJSecond extends YKLayer{
	GameTiger gt;
	int id;
	YKMenu menu;
	public CJSecond(GameTiger gt,int id) {
		this.gt=gt;
		this.id=id;
		addChild(YKSprite.getSSprite(GD.UI_再次翻牌));
		addItem();
	}
	
	/**
	 * Both items sit 122 scaled units either side of centre at the same height. The menu is added
	 * at z 100 so they draw above the background sprite.
	 */
	public void addItem(){
		menu=new YKMenu();
		
		XYMenuItem item=new XYMenuItem(YKImage.getSImageForID(GD.UI_确认), YKImage.getSImageForID(GD.UI_确认));
		item.setPosition(Tools.scaleSzieX(-122), Tools.scaleSzieY(37));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				gt.removeChild(CJSecond.this, true);
				gt.giveSecond(id);
			}
		});
		menu.addChild(item,10);
		
		item=new XYMenuItem(YKImage.getSImageForID(GD.UI_取消), YKImage.getSImageForID(GD.UI_取消));
		item.setPosition(Tools.scaleSzieX(122), Tools.scaleSzieY(37));
		item.setChickListener(new ChickNode.OnChickListener() {
			@Override
			public void onChick(ChickNode chickNode) {
				gt.removeChild(CJSecond.this, true);
				gt.toEnd();
			}
		});
		menu.addChild(item,10);
		addChild(menu,100);
	}
	@Override
	public void onExit() {
		super.onExit();
		// Releases the three images this layer loaded.
		YKImage.removeImage(GD.UI_再次翻牌,GD.UI_确认,GD.UI_取消);
	}
}
