/*
 * Holds the player's saved progress as one shared object: upgrade levels, shop item and gem
 * counts, money, ranking unlock flags, first-play flags and 27 achievement records. getInstace
 * builds it once. load fills the fields from the "userMsg" preferences of the director's activity,
 * and save writes them back under the same keys, so a key renamed in one must be renamed in the
 * other. Gameplay code reports events through levelUp, kill, skillKill, useProp, getUnless and
 * addMoney, which add progress to the matching achievement records. The getters turn the current
 * levels into combat values and upgrade prices.
 */
package hll.dgs.main;

import android.content.SharedPreferences;

import game.data.GD;

import hll.dgs.view.AchData;

import java.util.HashMap;

import kxyfyh.yk.YKDirector;

public class GameData{
	private static GameData me;
	/**
	 * Saved under the key "money". addMoney below only feeds the money achievements; its parameter
	 * hides this field, so it never changes it.
	 */
	public int money;                                             //总金钱数
	//成就系统
	public static final byte ACH_专业打手 = 1;
	public static final byte ACH_职业士兵 = 2;
	public static final byte ACH_精英卫士 = 3;
	public static final byte ACH_杀戮者 = 4;
	public static final byte ACH_屠灭者 = 5;
	public static final byte ACH_拾荒者 = 6;
	public static final byte ACH_有钱人 = 7;
	public static final byte ACH_大富翁 = 8;
	public static final byte ACH_只剩钱了 = 9;
	public static final byte ACH_闪电侠 = 10;
	public static final byte ACH_火焰侠 = 11;
	public static final byte ACH_寒冰侠 = 12;
	public static final byte ACH_陨石侠 = 13;
	public static final byte ACH_不科学 = 14;
	public static final byte ACH_当一波 = 15;
	public static final byte ACH_神射手 = 16;
	public static final byte ACH_弓弩手 = 17;
	public static final byte ACH_神枪手 = 18;
	public static final byte ACH_铜墙 = 19;
	public static final byte ACH_闪电 = 20;
	public static final byte ACH_火焰 = 21;
	public static final byte ACH_寒冰 = 23;
	public static final byte ACH_陨石 = 22;
	public static final byte ACH_魔法 = 24;
	public static final byte ACH_10瓶 = 25;
	public static final byte ACH_50瓶 = 26;
	public static final byte ACH_100瓶 = 27;
	public HashMap<Integer,AchData> achData = new HashMap<Integer,AchData>();
    
	public boolean isFirstGame;                                   //第一次玩游戏
	public boolean isFirstPlay;                                   //第一次玩游戏人物
	public boolean isLeader;                                      //指引     
	public boolean threeLevel;                                    //三级矿
	//升级数据
	public int level_人;
	public int level_矮人;
	public int level_精灵;                                      
	public int level_城墙;
	public int level_寒冰;                                        
	public int level_烈焰;                                     
	public int level_召雷;                                       
	public int level_陨石; 
	//商店物品数量
	public int num_治疗;                                     
	public int num_魔法;                                          
	public int num_冷却; 
	//宝石数量
	public int num_宝石;   
	
	//排行榜数据
    public boolean[][] ranklock;                                 //排行榜是否开启
    public boolean ranklimit;                                    //是否包括前十外开启
    public boolean rankTwo;                                      //第二关是否开启
    public boolean rankThree;                                    //第三关是否开启
    public boolean[] rankUnless;                                //奇迹
    /**
     * Built once from achData's values in the constructor, in the map's iteration order. Every
     * event method below scans it from the start.
     */
    public AchData[] datas;
    
	public int getElrcFali(){
		return 50;
	}
	public int getElecHurt(){
		// Rises 20 per level, so level 3 gives 3*20+200 = 260.
		return level_召雷*20+200;
	}
	public int getElecChixu(){
		return 0;
	}
	public int getElecLengque(){
		return 40;
	}
	
	public int getStoneFali(){
		return 40;
	}
	public int getStoneHurt(){
		return level_陨石*50+300;
	}
	public int getStoneChixu(){
		return 0;
	}
	public int getStoneLengque(){
		return 30;
	}
	
	public int getFireFali(){
		return 30;
	}
	public int getFireHurt(){
		return level_烈焰*10+30;
	}
	public int getFireChixu(){
		return 5;
	}
	public int getFireLengque(){
		return 20;
	}
	
	public int getIceFali(){
		return 20;
	}
	public int getIceRange(){
		return 350;
	}
	public int getIceChixu(){
		// Three plus the level: level 0 gives 3, level 4 gives 7.
		return 3+level_寒冰;
	}
	public int getIceLengque(){
		return 15;
	}
	public float getIceBili(){
		return 0.5f;
	}
	
	public int getFireRange(){
		return 150+level_烈焰*10;
	}
	public int getElecNum(){
		// The count rises by one every two levels: 0 gives 2, 1–2 give 3 and 7–8 give 6. Any other
		// value, whether 9 or more or negative, falls to the default 7.
		switch(level_召雷){
		case 0:
			return 2;
		case 1: case 2:
			return 3;
		case 3: case 4:
			return 4;
		case 5: case 6:
			return 5;
		case 7: case 8:
			return 6;
		default:
			return 7;
		}
	}
	
	
	//城墙
	public int getWallAtt(){
		// Steps every three levels: 0–2 give 10, 3–5 give 15, 6–8 give 20, and 9 or more give 25.
		return (level_城墙<3)?10:((level_城墙<6)?15:((level_城墙<9)?20:25));
	}
	public int getWallHP(){
		return 3000+level_城墙*500;
	}
	//人
	public short getPeAttack(){
		return (short)(200+level_人*5);
	}
	public float getPeSpeed(){
		return 0.6f;
	}
	public short getPeRange(){
		return 500;
	}
	public int getPeMoney(){
		// Adds 50*i for each level from the current one down to 0, which is
		// 100+25*level*(level+1). Level 3 gives 100+50*(3+2+1) = 400, and a negative level skips
		// the loop and gives 100. The dwarf and elf prices below use the same sum.
		int money=100;
		for(int i=level_人;i>=0;i--){
			money+=i*50;
		}
		return money;
	}
	//矮人
	public short getPyAttack(){
		return (short)(220+level_矮人*5);
	}
	public float getPySpeed(){
		return 0.8f;
	}
	public short getPyRange(){
		return 600;
	}
	public int getPyMoney(){
		int money=100;
		for(int i=level_矮人;i>=0;i--){
			money+=i*50;
		}
		return money;
	}
	//精灵
	public short getElAttack(){
		return (short)(180+level_精灵*5);
	}
	public float getElSpeed(){
		return 0.4f;
	}
	public short getElRange(){
		return 550;
	}
	public int getElMoney(){
		int money=100;
		for(int i=level_精灵;i>=0;i--){
			money+=i*50;
		}
		return money;
	}
	
	//冰柱
	public int getIceMoney(){
		// Same sum as the unit prices, but with base 200 and step 100, so level 2 gives
		// 200+100*(2+1) = 500. The other three spell prices below work the same way.
		int money=200;
		for(int i=level_寒冰;i>=0;i--){
			money+=i*100;
		}
		return money;
	}
	//陨石
	public int getStoneMoney(){
		int money=200;
		for(int i=level_陨石;i>=0;i--){
			money+=i*100;
		}
		return money;
	}
	//烈焰
	public int getFireMoney(){
		int money=200;
		for(int i=level_烈焰;i>=0;i--){
			money+=i*100;
		}
		return money;
	}
	//召雷
	public int getElecMoney(){
		int money=200;
		for(int i=level_召雷;i>=0;i--){
			money+=i*100;
		}
		return money;
	}
	
	//城墙
	public int getWallMoney(){
		// The wall price grows linearly, so level 2 costs 900.
		return 300+300*level_城墙;
	}
	
	
	/**
	 * Registers each achievement with its key, type id and a per-record number, for example 500
	 * for ACH_专业打手 and 1 for ACH_不科学. It then builds datas and the ranking arrays.
	 */
	private GameData(){
		// 键与编号按登记顺序从0递增
		achData.put(0, new AchData(0,ACH_专业打手,500,GD.成就_专业打手));
		achData.put(1, new AchData(1,ACH_职业士兵,1000,GD.成就_职业士兵));
		achData.put(2, new AchData(2,ACH_精英卫士,5000,GD.成就_精英卫士));
		achData.put(3, new AchData(3,ACH_杀戮者,10000,GD.成就_杀戮者));
		achData.put(4, new AchData(4,ACH_屠灭者,50000,GD.成就_屠灭者));
		achData.put(5, new AchData(5,ACH_拾荒者,1000,GD.成就_拾荒者));
		achData.put(6, new AchData(6,ACH_有钱人,5000,GD.成就_有钱人));
		achData.put(7, new AchData(7,ACH_大富翁,10000,GD.成就_大富翁));
		achData.put(8, new AchData(8,ACH_只剩钱了,50000,GD.成就_只剩钱了));
		achData.put(9, new AchData(9,ACH_闪电侠,500,GD.成就_闪电侠));
		achData.put(10, new AchData(10,ACH_火焰侠,500,GD.成就_火焰侠));
		achData.put(11, new AchData(11,ACH_寒冰侠,500,GD.成就_寒冰侠));
		achData.put(12, new AchData(12,ACH_陨石侠,500,GD.成就_陨石侠));
		achData.put(13, new AchData(13,ACH_不科学,1,GD.成就_这不科学));
		achData.put(14, new AchData(14,ACH_当一波,1,GD.成就_你敢再挡一波吗));
		achData.put(15, new AchData(15,ACH_神射手,10,GD.成就_精英投矛手));
		achData.put(16, new AchData(16,ACH_弓弩手,10,GD.成就_精英弓箭手));
		achData.put(17, new AchData(17,ACH_神枪手,10,GD.成就_精英飞刀手));
		achData.put(18, new AchData(18,ACH_铜墙,10,GD.成就_铜墙铁壁));
		achData.put(19, new AchData(19,ACH_寒冰,10,GD.成就_完美寒冰术));
		achData.put(20, new AchData(20,ACH_火焰,10,GD.成就_完美烈焰术));
		achData.put(21, new AchData(21,ACH_闪电,10,GD.成就_完美召雷术));
		achData.put(22, new AchData(22,ACH_陨石,10,GD.成就_完美落石术));
		achData.put(23, new AchData(23,ACH_魔法,40,GD.成就_酷爱研究));
		achData.put(24, new AchData(24,ACH_10瓶,10,GD.成就_美味饮料));
		achData.put(25, new AchData(25,ACH_50瓶,50,GD.成就_开怀畅饮));
		achData.put(26, new AchData(26,ACH_100瓶,100,GD.成就_再喝就要吐了));
		// datas is taken only after every put, because records added later would not be in the
		// array.
		datas = achData.values().toArray(new AchData[0]);
		ranklock=new boolean[3][10];                               //初始化排行榜数据
		// Set here because load skips this slot, so the first ranking level is open even on a
		// fresh install.
		ranklock[0][0]=true;
		rankUnless = new boolean[3];
	}
	/**
	 * Returns the same instance on every later call. Its fields keep their defaults until load
	 * runs.
	 */
	public static GameData getInstace(){
		if(me==null){
			me = new GameData();
		}
		return me;
	}
	public void load(){
		// Mode 0 is Context.MODE_PRIVATE. The call needs the director to return the running
		// activity.
		SharedPreferences sharedata = YKDirector.sharedDirector().getActivity().getSharedPreferences("userMsg", 0);
		//读取排行榜数据
		for(int i=0;i<ranklock.length;i++){
			for(int j=0;j<ranklock[i].length;j++){
				// Skips slot [0][0], so a missing or false stored value can never lock the first
				// level.
				if((i==0&&j==0)==false){//第一次进游戏第一关第一个开启
					ranklock[i][j] = sharedata.getBoolean("ranklock_"+i+"_"+j, false);
				}
			}
		}
	    rankTwo = sharedata.getBoolean("rankTwo", false);
	    rankThree = sharedata.getBoolean("rankThree", false);
	    ranklimit = sharedata.getBoolean("limit", false);
	    for(int i=0;i<rankUnless.length;i++){
	    	rankUnless[i]= sharedata.getBoolean("unless_"+i, false);
	    }
		//读升级数据
		level_人 = sharedata.getInt("人", 0);
		level_矮人 = sharedata.getInt("矮人", 0);
		level_精灵 = sharedata.getInt("精灵", 0);
		level_城墙 = sharedata.getInt("城墙", 0);
		level_寒冰 = sharedata.getInt("寒冰", 0);
		level_烈焰 = sharedata.getInt("烈焰", 0);
		level_召雷 = sharedata.getInt("召雷", 0);
		level_陨石 = sharedata.getInt("陨石", 0);
		
		num_治疗 = sharedata.getInt("治疗", 0);
		num_魔法 = sharedata.getInt("魔法", 0);                                          
		num_冷却 = sharedata.getInt("冷却", 0); 
		money = sharedata.getInt("money", 0);
		
		// Each record reads its own progress from the same preferences.
		for(AchData achData:datas){
			achData.load(sharedata);
		}
	
		num_宝石 = sharedata.getInt("宝石",0);
		
		// These three default to true when their key is missing. Every other field here defaults
		// to false or 0.
		isFirstGame = sharedata.getBoolean("第一次", true);
		isLeader = sharedata.getBoolean("指引", true);
		isFirstPlay = sharedata.getBoolean("第一玩", true);//第一次玩将领
		
		threeLevel = sharedata.getBoolean("threeLevel", false);
	}
	
	public void save(){
		SharedPreferences sharedata = YKDirector.sharedDirector().getActivity().getSharedPreferences("userMsg", 0);
		SharedPreferences.Editor userAdd = sharedata.edit();
		//存排行榜数据
		for(int i=0;i<ranklock.length;i++){
			for(int j=0;j<ranklock[i].length;j++){
				userAdd.putBoolean("ranklock_"+i+"_"+j, ranklock[i][j]);
			}
		}
	    userAdd.putBoolean("rankTwo", rankTwo);
	    userAdd.putBoolean("rankThree", rankThree);
	    userAdd.putBoolean("limit", ranklimit);
	    for(int i=0;i<rankUnless.length;i++){
	    	userAdd.putBoolean("unless_"+i, rankUnless[i]);
	    }
		//存升级数据
		userAdd.putInt("人", level_人);
		userAdd.putInt("矮人", level_矮人);
		userAdd.putInt("精灵", level_精灵);
		userAdd.putInt("城墙", level_城墙);
		userAdd.putInt("寒冰", level_寒冰);
    	userAdd.putInt("烈焰", level_烈焰);
    	userAdd.putInt("召雷", level_召雷);
    	userAdd.putInt("陨石", level_陨石);
	    
	    userAdd.putInt("治疗", num_治疗);//存商店物品数量
	    userAdd.putInt("魔法", num_魔法);
	    userAdd.putInt("冷却", num_冷却);
	    userAdd.putInt("money", money);
	    for(AchData achData:datas){
	    	achData.save(userAdd);
		}
	    userAdd.putInt("宝石", num_宝石);
	    
	    userAdd.putBoolean("第一次", isFirstGame);
	    userAdd.putBoolean("指引", isLeader);
	    userAdd.putBoolean("第一玩", isFirstPlay);//第一次玩将领
	    
	    userAdd.putBoolean("threeLevel",threeLevel);
	    
	    // commit applies all the puts above as one batch before returning.
	    userAdd.commit(); 
	}
	
	public AchData[] getAchDatas(){
		return datas;
	}
	/**
	 * Adds 1 to the first record whose type equals lvType. A spell type also recurses once to add
	 * 1 to ACH_魔法, so levelUp(ACH_火焰) raises both the 火焰 and the 魔法 records. The recursion stops
	 * because ACH_魔法 is not in the switch. An unknown type changes nothing.
	 */
	public void levelUp(byte lvType){
		for(AchData data:datas){
			if(data.getType()==lvType){
				data.add(1);
				switch (lvType) {
					case ACH_闪电:case ACH_陨石:case ACH_火焰:case ACH_寒冰:
						levelUp(ACH_魔法);
						break;
				}
				break;
			}
		}
	}
	/**
	 * Has no break, so one kill raises all five kill records at once.
	 */
	public void kill(){
		for(AchData data:datas){
			switch (data.getType()) {
			case ACH_专业打手:case ACH_职业士兵:case ACH_精英卫士:case ACH_杀戮者:case ACH_屠灭者:
				data.add(1);
				break;
			}
		}
	}
	
	/**
	 * Only the first record of the given type is raised. getUnless below behaves the same way.
	 */
	public void skillKill(byte type){
		for(AchData data:datas){
			if(data.getType()==type){
				data.add(1);
				break;
			}
		}
	}
	/**
	 * One use raises all three drink records together.
	 */
	public void useProp(){
		for(AchData data:datas){
			if(data.getType()==ACH_10瓶||data.getType()==ACH_50瓶||data.getType()==ACH_100瓶){
				data.add(1);
			}
		}
	}
	public void getUnless(byte type){
		for(AchData data:datas){
			if(data.getType()==type){
				data.add(1);
				break;
			}
		}
	}
	/**
	 * Adds the whole amount, not 1, to each of the four money records. The switch holds a single
	 * case group, so running off its end does nothing.
	 */
	public void addMoney(int money){
		for(AchData data:datas){
			switch (data.getType()) {
			case ACH_拾荒者:case ACH_有钱人:case ACH_大富翁:case ACH_只剩钱了:
				data.add(money);
			}
		}
	}
	
}
