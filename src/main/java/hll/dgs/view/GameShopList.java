/*
 * Shows a horizontally paged shop of 17 purchase buttons and a back button, and credits money or
 * num_宝石 after a successful billing call. Each button's MyClickListener keeps a running index into
 * the parallel strCode and gold arrays. The touch handlers measure a horizontal drag and slide
 * menu_back between three pages, tracked by moveCount.
 */
package hll.dgs.view;

import android.util.Log;
import android.view.MotionEvent;

import game.data.GD;

import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;
import hll.dgs.main.MainActivity;
import hll.dgs.main.PayHandler;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.instant.CallFunR;
import kxyfyh.yk.actions.interval.DelayTime;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.actions.interval.FadeOut;
import kxyfyh.yk.actions.interval.MoveTo;
import kxyfyh.yk.actions.interval.Sequence;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.type.YKSize;

public class GameShopList extends YKLayer {

	/**
	 * xp is the x of the last touch-down; distance is the drag along x since then, positive to the
	 * right.
	 */
	float xp=0,distance=0;
	private Vector<XYMenuItem> buttonList;
	private YKMenu menu;
	private YKMenu menu_back;
	private short numID[][];
	private XYMenuItem xym;
	/**
	 * Current page, 1 to 3; page 1 matches menu_back's starting x of 0.
	 */
	private int moveCount=1;
	
	/**
	 * Entry k of strCode and of gold is the billing code and the amount for button k, so both need
	 * one entry per image in numID, which is 17 here.
	 */
	private String strCode[]={
			"001","002","003","004",
			"005","006","007","008",
			"009","010","011","012",
			"013","014","015","016",
			"017"};
	private int gold[] = {
			1000,5000,10000,20000,
			30000,48000,75000,100000,
			100,500,1000,2000,
			3000,4800,7500,10000,
			35000};
	public GameShopList(ShopHandler sh){
		registerWithTouch();
		setPosition(getWidth()/2, getHeight()/2);

		buttonList=new Vector<XYMenuItem>();
		menu_back = new YKMenu();
		menu = new YKMenu();
		
		numID=new short[][]{
			{GD.shopGold1,GD.shopGold2,GD.shopGold3},
			{GD.shopGold4,GD.shopGold5,GD.shopGold6},
			{GD.shopGold8,GD.shopGold10,GD.shopDiamond1},
			{GD.shopDiamond2,GD.shopDiamond3,GD.shopDiamond4},
			{GD.shopDiamond5,GD.shopDiamond6,GD.shopDiamond8},
			{GD.shopDiamond10,GD.shopDiamond30}
		};

		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		setContentSize(new YKSize(480, 854));
		int index=-1;
		for (int i = 0; i < numID.length; i++) {
			for (int j = 0; j < numID[i].length; j++) {
				xym = new XYMenuItem(YKImage.getSImageForID(numID[i][j]),YKImage.getSImageForID(numID[i][j]));
				// Each row of numID becomes a column 426 units wide, with its entries 100 apart
				// along y; e.g. i=1, j=2 gives (211, 0) before scaling.
				xym.setPosition(Tools.scaleSzieX(i*426-215), Tools.scaleSzieY(j*100-200));
				// index counts 0 to 16 row by row, so i=1, j=0 gets 3 and code "004".
				index++;
				xym.setChickListener(new MyClickListener(index));
				menu_back.addChild(xym);
				buttonList.add(xym);
				Log.i("index", "-----"+i+" * "+j);
			}
		}
		
		menu_back.setOpacity(0);
		addChild(menu_back,0f);
		addChild(menu,0f);
		
		XYMenuItem item=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_返回),YKImage.getSImageForID(GD.中途菜单_返回));
		item.setPosition(Tools.scaleSzieX(383), Tools.scaleSzieY(189));
		item.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode chick) {
				killItem();
				// The 0.5 second delay lets the 0.15 second fade in killItem finish before the
				// handler runs.
				runAction(Sequence.actions(DelayTime.action(0.5f),CallFunR.action(new CallFunR.Run() {
					@Override
					public void start(YKNode node) {
						sh.handler();
					}
				})));
			}
		});
		menu.addChild(item);
		
		menu.setRegisterWithTouch(true);
		menu_back.setRegisterWithTouch(true);	

	}

	public void killItem(){
		menu_back.setRegisterWithTouch(false);
		menu_back.runAction(FadeOut.action(0.15f));
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		registerWithTouch();

		menu_back.runAction(FadeIn.action(0.1f));
	}
	
	@Override
	public boolean onTouchDown(MotionEvent e) {
		xp=e.getX();
		distance=0;
		Log.e("e", e.getX()+"..."+e.getY());
		return true;
	};
	
	@Override
	public boolean onTouchMove(MotionEvent e) {
		distance=e.getX()-xp;
		Log.e("e", distance+"...");
		return true;
	};
	
	@Override
	public boolean onTouchUp(MotionEvent e) {
		// Only a drag beyond 80 scaled units turns the page; a tap leaves menu_back where it is,
		// because touch-down resets distance to 0.
		if(distance<-Tools.scaleSzieX(80))
		{
			moveCount++;
			if(moveCount>=3)
				moveCount=3;
			if(moveCount==1)
			{}
			else if(moveCount==2)
			{
				// Page 2 sits at x -854 and page 3 at -1708, which is about two columns per page.
				menu_back.runAction(Sequence.actions(DelayTime.action(0.1f),MoveTo.action(0.5f, Tools.scaleSzieX(-854), 0)));
			}
			else if(moveCount==3)
			{
				menu_back.runAction(Sequence.actions(DelayTime.action(0.1f),MoveTo.action(0.5f, Tools.scaleSzieX(-1708), 0)));
			}
			
		}
		else if(distance>Tools.scaleSzieX(80))
		{
			// A rightward drag goes back one page and stops at page 1.
			moveCount--;
			if(moveCount<=1)
				moveCount=1;
			if(moveCount==1)
			{
				menu_back.runAction(Sequence.actions(DelayTime.action(0.1f),MoveTo.action(0.5f, Tools.scaleSzieX(0), 0)));
			}
			else if(moveCount==2)
			{
				menu_back.runAction(Sequence.actions(DelayTime.action(0.1f),MoveTo.action(0.5f, Tools.scaleSzieX(-854), 0)));
			}
		}

		return super.onTouchUp(e);
	};

	class MyClickListener implements ChickNode.OnChickListener{

		private int index;
		
		public MyClickListener(int index){
			this.index = index;
		}
		
		@Override
		public void onChick(ChickNode chick) {
			MainActivity.instance.doBilling(strCode[index], new PayHandler() {
				@Override
				public void handler(boolean hasSuccess) {
					if(hasSuccess) {
						// Buttons 0 to 7 credit money and 8 to 16 credit num_宝石; e.g. index 8
						// ("009") adds 100 to num_宝石 and saves. A failed payment changes nothing.
						if(index >= 0 && index <= 7) {
							GameData.getInstace().money += gold[MyClickListener.this.index];
							GameData.getInstace().save();
						} else if(index >= 8) {
							GameData.getInstace().num_宝石 += gold[MyClickListener.this.index];
							GameData.getInstace().save();
						}
					}
				}
			});
		}
	}
}
