/*
 * Shows ten level buttons for one rank, opens a level the player may enter, and charges through
 * doBilling for others. The menus are built in onEnter after GameData is fetched, because addItem
 * reads its flags. In ranklock, true marks an open level, and a closed level carries a lock
 * sprite. MyClickListener handles a button by its index, with a special rule for index 3 of rank
 * 0.
 */
package hll.dgs.view;

import android.graphics.Color;
import android.widget.Toast;

import game.data.GD;

import hll.dgs.item.XYMenuItem;
import hll.dgs.main.GameData;
import hll.dgs.main.MainActivity;
import hll.dgs.main.PayHandler;

import java.util.Vector;

import kxyfyh.tool.Tools;
import kxyfyh.yk.YKDirector;
import kxyfyh.yk.YKImage;
import kxyfyh.yk.actions.interval.FadeIn;
import kxyfyh.yk.layer.YKLayer;
import kxyfyh.yk.menu.ChickNode;
import kxyfyh.yk.menu.YKMenu;
import kxyfyh.yk.node.Scene;
import kxyfyh.yk.node.YKSprite;
import kxyfyh.yk.transitions.FadeTransition;

public class RankCho extends YKLayer{

	Vector<XYMenuItem> vct_按钮;
	byte rankID;
	short[] numID;
	GameData data;
	YKMenu menu;
	YKMenu menu_back;
	public RankCho(byte id){
		setPosition(getWidth()/2, getHeight()/2);
		rankID=id;

		addChild(YKSprite.getSSprite(GD.中途菜单_中途菜单底图));
		vct_按钮 = new Vector<XYMenuItem>();
		numID = new short[]{  GD.中途菜单_1, GD.中途菜单_2, GD.中途菜单_3, GD.中途菜单_4, GD.中途菜单_5,
				GD.中途菜单_6, GD.中途菜单_7, GD.中途菜单_8, GD.中途菜单_9, GD.中途菜单_10};
	}

	public void addItem(){
		menu=new YKMenu();
		menu_back=new YKMenu();
		for(int i=0;i<numID.length;i++){
			XYMenuItem xym=new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_选关), YKImage.getSImageForID(GD.中途菜单_选关));	
			// Buttons 0-4 sit in a row at y -80 and 5-9 in a row at y 80, with x = -250 + 125 × (i
			// mod 5), scaled; e.g. i=7 lands at (0, 80).
			xym.setPosition(Tools.scaleSzieX(-250)+(i<=4?i*Tools.scaleSzieX(125):(i-5)*Tools.scaleSzieX(125)), i<=4?Tools.scaleSzieY(-80):Tools.scaleSzieY(80));
			xym.setChickListener(new MyClickListener(i));
			xym.addChild(YKSprite.getSSprite(numID[i]));
			if(!data.ranklock[rankID][i])
			{
				YKSprite yks_锁=YKSprite.getSSprite(GD.中途菜单_锁);
				yks_锁.setPosition(Tools.scaleSzieX(-34), Tools.scaleSzieY(29));
				xym.addChild(yks_锁,1);
			}
			menu.addChild(xym);
			vct_按钮.add(xym);
		}
		XYMenuItem item = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_返回), YKImage.getSImageForID(GD.中途菜单_返回));	
		// Half the item size is added so that its corner sits at (-427, -240).
		item.setPosition(Tools.scaleSzieX(-427)+item.getWidth()/2, Tools.scaleSzieY(-240)+item.getHeight()/2);
		item.setChickListener(new ChickNode.OnChickListener() {
			
			@Override
			public void onChick(ChickNode chick) {
				Scene scene=Scene.node(new GameRank());
				YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, scene,Color.BLACK));
			}
		});
		menu_back.addChild(item);
		
		// The extra button exists only when rankUnless is set for this rank; it starts GameSkill
		// at level 0 with the third flag true.
		if(data.rankUnless[rankID])
		{
			XYMenuItem item1 = new XYMenuItem(YKImage.getSImageForID(GD.中途菜单_无限模式), YKImage.getSImageForID(GD.中途菜单_遮罩));	
			item1.setPosition(0, Tools.scaleSzieY(203));
			item1.setChickListener(new ChickNode.OnChickListener() {
				
				@Override
				public void onChick(ChickNode chick) {
					Scene scene=Scene.node(new GameSkill(rankID,(byte)0,true,false));
					YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, scene,Color.BLACK));
				}
			});
			menu_back.addChild(item1);
		}
		
		// Both menus start invisible, and onEnter fades them in.
		menu_back.setOpacity(0);
		menu.setOpacity(0);
		menu.setRegisterWithTouch(true);
		menu_back.setRegisterWithTouch(true);
		addChild(menu_back);
		addChild(menu);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		registerWithTouch();
		data=GameData.getInstace();
		addItem();
		menu.runAction(FadeIn.action(0.1f));
		menu_back.runAction(FadeIn.action(0.2f));
	}
	
	@Override
	public void onExit() {
		super.onExit();
		// Frees every loaded image, not only the images of this screen.
		YKImage.removeAllImage();
	}

	class MyClickListener implements ChickNode.OnChickListener {
		private int i;

		public MyClickListener(int i) {
			this.i = i;
		}

		@Override
		public void onChick(ChickNode chick) {
			
			// While threeLevel is false, index 3 of rank 0 skips the lock check: a successful
			// "018" purchase sets threeLevel, saves and opens the level, and a failure pops the
			// scene and shows a toast.
			if(rankID==0&&i==3&&!data.threeLevel)
			{
				MainActivity.instance.doBilling("018", new PayHandler() {
					@Override
					public void handler(boolean hasSuccess) {
						if(hasSuccess){
							data.threeLevel = true;
							data.save();
							Scene scene = Scene.node(new GameSkill(rankID, (byte)i,false,false));
							YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, scene,Color.BLACK));
						}else {
							YKDirector.sharedDirector().popScene();
							Toast.makeText(MainActivity.instance, "购买失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
				return;
			}
			
			if(!data.ranklock[rankID][i]){
				// Only the first level, or one whose previous level is open, can be bought, and
				// only once threeLevel is set; other closed levels ignore the tap. E.g. rank 1,
				// i=4 with ranklock[1][3] true and threeLevel set starts billing "021".
				if(i==0||(i>0&&data.ranklock[rankID][i-1]))
				{
					if(!data.threeLevel) {
						Toast.makeText(MainActivity.instance, "请开启 第三关卡", Toast.LENGTH_SHORT).show();
					} else {
						MainActivity.instance.doBilling("021", new PayHandler() {
							@Override
							public void handler(boolean hasSuccess) {
								if(hasSuccess) {
									Scene scene = Scene.node(new GameSkill(rankID, (byte)i,false,false));
									YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, scene,Color.BLACK));
									// The level is marked open and saved only after a successful
									// payment.
									data.ranklock[rankID][i]=true;
									data.save();
								} else {
									YKDirector.sharedDirector().popScene();
									Toast.makeText(MainActivity.instance, "购买失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				}
			}
			else
			{
				if(data.ranklock[rankID][i])
				{
					Scene scene=Scene.node(new GameSkill(rankID, (byte)i,false,false));
					YKDirector.sharedDirector().replaceScene(FadeTransition.transition(1.0f, scene,Color.BLACK));
				}
			}
		}
	}
}
