/*
 * Defines named short constants that map names to small integers for several separate numbering
 * schemes: ANI_ values 0 to 12, BG_ values 0 and 1, one DAT_ value 0, a single run from 1 to 553
 * that starts with the UI_ names and continues through every later Chinese-prefixed group, a group
 * from huolulu at 0 up to 26, and high blocks at 600 to 616 and 700 to 710. Callers read the
 * fields statically and pass the numbers elsewhere, so the only rule the class keeps is that
 * values stay distinct inside a numbering scheme. The same number is reused across schemes, so a
 * value only has meaning together with the kind of lookup it is handed to.
 */
package game.data;

/**
 * Holds only constants and declares no constructor, so Java supplies a default one and any
 * instance carries no state. Every field is a static final short with a literal initializer, which
 * makes it a compile-time constant: classes that read it embed the number when they are compiled,
 * so after renumbering anything here, recompile every class that uses it, or stale values remain.
 * Being constants, the fields can also serve directly as switch case labels.
 */
public class GD
{
  /**
   * ANI_ values run without gaps from 0 to 12, one per name, so an array of 13 entries indexed by
   * these values covers the group exactly. The range overlaps BG_, DAT_, UI_ and the huolulu
   * group; for example ANI_鼠标 is 12 while UI_中菜单游戏界面_技能等级数_8 is also 12.
   */
  public static final short ANI_new = 0;
  public static final short ANI_剑与狼牙棒小兵 = 1;
  public static final short ANI_女射手主角 = 2;
  public static final short ANI_小兵1 = 3;
  public static final short ANI_开机人物动画 = 4;
  public static final short ANI_开机标题动画 = 5;
  public static final short ANI_技能 = 6;
  public static final short ANI_投手主角 = 7;
  public static final short ANI_男主角动作 = 8;
  public static final short ANI_车动作 = 9;
  public static final short ANI_骑兵 = 10;
  public static final short ANI_骑牛人 = 11;
  public static final short ANI_鼠标 = 12;

  /**
   * A second scheme that starts again at 0, so BG_开机 equals ANI_new, DAT_召唤技能_寒冰假图 and huolulu.
   * Putting constants from two of these groups in one switch statement would give duplicate case
   * labels and fail to compile.
   */
  public static final short BG_开机 = 0;
  public static final short BG_游戏背景 = 1;

  /**
   * The only DAT_ constant; it has value 0, like the first entry of the ANI_, BG_ and huolulu
   * groups.
   */
  public static final short DAT_召唤技能_寒冰假图 = 0;

  /**
   * UI_ values start at 1, not 0, and rise by one per name through UI_鼠标1 at 76. Numbering then
   * continues without a break into 个人新增_弓箭1 at 77 and the later prefixed groups, up to 553.
   * Declaration order here matches value order, so inserting a name in the middle shifts every
   * later number in the run.
   */
  public static final short UI_三种技能 = 1;
  public static final short UI_中菜单游戏界面_工具条 = 2;
  public static final short UI_中菜单游戏界面_怪兽波数 = 3;
  /**
   * The ten names ending _0 to _9 hold consecutive values 4 to 13, so the entry for suffix n is
   * this constant plus n; suffix 6 gives 4 + 6 = 10, the value of the _6 name. Because short plus
   * int yields int in Java, such a sum needs a cast to be stored back in a short.
   */
  public static final short UI_中菜单游戏界面_技能等级数_0 = 4;
  public static final short UI_中菜单游戏界面_技能等级数_1 = 5;
  public static final short UI_中菜单游戏界面_技能等级数_2 = 6;
  public static final short UI_中菜单游戏界面_技能等级数_3 = 7;
  public static final short UI_中菜单游戏界面_技能等级数_4 = 8;
  public static final short UI_中菜单游戏界面_技能等级数_5 = 9;
  public static final short UI_中菜单游戏界面_技能等级数_6 = 10;
  public static final short UI_中菜单游戏界面_技能等级数_7 = 11;
  public static final short UI_中菜单游戏界面_技能等级数_8 = 12;
  public static final short UI_中菜单游戏界面_技能等级数_9 = 13;
  /**
   * The two names here sit between the two runs of ten, at 14 and 15, so the second run starts at
   * 16 rather than right after 13.
   */
  public static final short UI_中菜单游戏界面_法术条 = 14;
  public static final short UI_中菜单游戏界面_血条 = 15;
  /**
   * Suffixes _0 to _9 map to 16 to 25, so suffix n is 16 + n, and the 冒号 entry follows at 26,
   * right after the _9 value. Splitting a number such as 47 into 4 and 7 and adding each to this
   * base gives 20 and 23.
   */
  public static final short UI_中菜单游戏界面_计时和怪波数_0 = 16;
  public static final short UI_中菜单游戏界面_计时和怪波数_1 = 17;
  public static final short UI_中菜单游戏界面_计时和怪波数_2 = 18;
  public static final short UI_中菜单游戏界面_计时和怪波数_3 = 19;
  public static final short UI_中菜单游戏界面_计时和怪波数_4 = 20;
  public static final short UI_中菜单游戏界面_计时和怪波数_5 = 21;
  public static final short UI_中菜单游戏界面_计时和怪波数_6 = 22;
  public static final short UI_中菜单游戏界面_计时和怪波数_7 = 23;
  public static final short UI_中菜单游戏界面_计时和怪波数_8 = 24;
  public static final short UI_中菜单游戏界面_计时和怪波数_9 = 25;
  public static final short UI_中菜单游戏界面_计时和怪波数_冒号 = 26;
  /**
   * Suffixes _0 to _9 map to 27 to 36, so suffix n is 27 + n. Splitting 305 into 3, 0 and 5 gives
   * 30, 27 and 32; a zero in any position picks this _0 value, 27.
   */
  public static final short UI_中菜单游戏界面_钱数_0 = 27;
  public static final short UI_中菜单游戏界面_钱数_1 = 28;
  public static final short UI_中菜单游戏界面_钱数_2 = 29;
  public static final short UI_中菜单游戏界面_钱数_3 = 30;
  public static final short UI_中菜单游戏界面_钱数_4 = 31;
  public static final short UI_中菜单游戏界面_钱数_5 = 32;
  public static final short UI_中菜单游戏界面_钱数_6 = 33;
  public static final short UI_中菜单游戏界面_钱数_7 = 34;
  public static final short UI_中菜单游戏界面_钱数_8 = 35;
  public static final short UI_中菜单游戏界面_钱数_9 = 36;
  /**
   * From here to UI_鼠标1 the names are in name order and the values still climb by one, 37 to 76,
   * so source order and numeric order agree for the rest of the UI_ group.
   */
  public static final short UI_光圈 = 37;
  public static final short UI_光尾 = 38;
  public static final short UI_再次翻牌 = 39;
  public static final short UI_升级_城墙 = 40;
  public static final short UI_升级_城墙1 = 41;
  public static final short UI_升级完成 = 42;
  public static final short UI_取消 = 43;
  public static final short UI_受伤遮罩 = 44;
  public static final short UI_右1 = 45;
  public static final short UI_四种魔法 = 46;
  public static final short UI_士兵射击 = 47;
  public static final short UI_子弹 = 48;
  public static final short UI_宝石牌 = 49;
  public static final short UI_工具牌 = 50;
  public static final short UI_左 = 51;
  public static final short UI_开始作战 = 52;
  public static final short UI_弹夹 = 53;
  public static final short UI_弹夹打完的显示 = 54;
  public static final short UI_扛 = 55;
  public static final short UI_普通弹夹 = 56;
  public static final short UI_游戏界面小宝石 = 57;
  public static final short UI_火 = 58;
  public static final short UI_牌反面 = 59;
  public static final short UI_确认 = 60;
  public static final short UI_箭 = 61;
  public static final short UI_箭射 = 62;
  public static final short UI_箭射1 = 63;
  public static final short UI_血牌 = 64;
  public static final short UI_计分_失败 = 65;
  public static final short UI_计分_胜利 = 66;
  public static final short UI_购买加 = 67;
  public static final short UI_购买加1 = 68;
  public static final short UI_超级箭 = 69;
  public static final short UI_选择士兵 = 70;
  public static final short UI_金币牌 = 71;
  public static final short UI_魔发遮罩 = 72;
  public static final short UI_魔法牌 = 73;
  public static final short UI_魔法瓶 = 74;
  /**
   * UI_鼠标 is 75, not the 12 held by ANI_鼠标; names that share a suffix under different prefixes
   * belong to different numbering schemes and have unrelated values.
   */
  public static final short UI_鼠标 = 75;
  public static final short UI_鼠标1 = 76;

  /**
   * Another scheme that starts at 0. After huolulu the values resume at 2, so no constant in this
   * group holds 1, and the rest run up to 26. These values overlap ANI_, BG_, DAT_ and UI_ values,
   * so they mean nothing outside whatever lookup consumes this group.
   */
  public static final short huolulu = 0;
  public static final short 冰魔法失效 = 2;
  public static final short 冰魔法结冰 = 3;
  public static final short 喝药水 = 4;
  public static final short 失败 = 5;
  public static final short 弓箭 = 6;
  public static final short 弩 = 7;
  /**
   * The numbered variants are consecutive: 怪物受伤1 to 3 are 8 to 10, 怪物攻击1 to 3 are 12 to 14 and
   * 怪物死亡1 to 4 are 15 to 18. A caller choosing among variants by an index r from 0 can add r to
   * the first one; r = 2 on 怪物死亡1 gives 17, the value of 怪物死亡3.
   */
  public static final short 怪物受伤1 = 8;
  public static final short 怪物受伤2 = 9;
  public static final short 怪物受伤3 = 10;
  public static final short 怪物弓箭攻击 = 11;
  public static final short 怪物攻击1 = 12;
  public static final short 怪物攻击2 = 13;
  public static final short 怪物攻击3 = 14;
  public static final short 怪物死亡1 = 15;
  public static final short 怪物死亡2 = 16;
  public static final short 怪物死亡3 = 17;
  public static final short 怪物死亡4 = 18;
  public static final short 怪物火球攻击 = 19;
  /**
   * 按键点击 at 20 sits between 怪物火球攻击 at 19 and 火枪 at 21; this group is declared in name order and
   * its values still rise by one through 闪电魔法 at 26.
   */
  public static final short 按键点击 = 20;
  public static final short 火枪 = 21;
  public static final short 火魔法 = 22;
  public static final short 胜利 = 23;
  public static final short 落石魔法 = 24;
  public static final short 闪电效果 = 25;
  public static final short 闪电魔法 = 26;

  /**
   * shop and title names are declared in string order, not value order: shopDiamond10 at 615 comes
   * before shopDiamond2 at 609. The values follow the numeric suffix order 1, 2, 3, 4, 5, 6, 8,
   * 10, 30, giving 608 to 616, so shopDiamond30 is the largest at 616 and the suffix is not an
   * offset from 608.
   */
  public static final short shopDiamond1 = 608;
  public static final short shopDiamond10 = 615;
  public static final short shopDiamond2 = 609;
  public static final short shopDiamond3 = 610;
  public static final short shopDiamond30 = 616;
  public static final short shopDiamond4 = 611;
  public static final short shopDiamond5 = 612;
  public static final short shopDiamond6 = 613;
  public static final short shopDiamond8 = 614;
  /**
   * Gold values 600 to 607 follow suffix order 1, 2, 3, 4, 5, 6, 8, 10, so shopGold8 is 606 and
   * shopGold10 is 607; there is no suffix 7 or 9, and the last gold value, 607, sits right below
   * the first diamond value, 608.
   */
  public static final short shopGold1 = 600;
  public static final short shopGold10 = 607;
  public static final short shopGold2 = 601;
  public static final short shopGold3 = 602;
  public static final short shopGold4 = 603;
  public static final short shopGold5 = 604;
  public static final short shopGold6 = 605;
  public static final short shopGold8 = 606;
  /**
   * Here the suffix is an offset: title n equals 700 + n for n from 1 to 10, so title10 is 710.
   * titleBackground takes 700 itself, the slot a suffix of 0 would use.
   */
  public static final short title1 = 701;
  public static final short title10 = 710;
  public static final short title2 = 702;
  public static final short title3 = 703;
  public static final short title4 = 704;
  public static final short title5 = 705;
  public static final short title6 = 706;
  public static final short title7 = 707;
  public static final short title8 = 708;
  public static final short title9 = 709;
  public static final short titleBackground = 700;
  /**
   * Resumes the run that UI_鼠标1 left at 76, so this block and the UI_ constants form one gapless
   * numbering from 1 to 553 that no other value in the file falls inside except the low ANI_, BG_,
   * DAT_ and huolulu values.
   */
  public static final short 个人新增_弓箭1 = 77;
  /**
   * 中途菜单_0 to _10 hold 78 to 88, so suffix n is 78 + n, but because declarations are in string
   * order, 中途菜单_10 (88) appears between _1 (79) and _2 (80). The other 中途菜单_ names continue from
   * 89 through 151.
   */
  public static final short 中途菜单_0 = 78;
  public static final short 中途菜单_1 = 79;
  public static final short 中途菜单_10 = 88;
  public static final short 中途菜单_2 = 80;
  public static final short 中途菜单_3 = 81;
  public static final short 中途菜单_4 = 82;
  public static final short 中途菜单_5 = 83;
  public static final short 中途菜单_6 = 84;
  public static final short 中途菜单_7 = 85;
  public static final short 中途菜单_8 = 86;
  public static final short 中途菜单_9 = 87;
  public static final short 中途菜单_中途菜单假图 = 89;
  public static final short 中途菜单_中途菜单假图2 = 90;
  public static final short 中途菜单_中途菜单底图 = 91;
  public static final short 中途菜单_中途菜单按钮底图 = 92;
  public static final short 中途菜单_人物升级图标1 = 93;
  public static final short 中途菜单_人物升级图标1说明 = 94;
  public static final short 中途菜单_人物升级图标2 = 95;
  public static final short 中途菜单_人物升级图标2说明 = 96;
  public static final short 中途菜单_人物升级图标3 = 97;
  public static final short 中途菜单_人物升级图标3说明 = 98;
  public static final short 中途菜单_价格 = 99;
  public static final short 中途菜单_元宝购买 = 100;
  public static final short 中途菜单_关于 = 101;
  public static final short 中途菜单_加号 = 102;
  public static final short 中途菜单_升级1 = 103;
  public static final short 中途菜单_升级2 = 104;
  public static final short 中途菜单_卷轴 = 105;
  public static final short 中途菜单_召雷术升级 = 106;
  public static final short 中途菜单_商店1 = 107;
  public static final short 中途菜单_商店2 = 108;
  public static final short 中途菜单_商店底图 = 109;
  public static final short 中途菜单_城墙1 = 110;
  public static final short 中途菜单_寒冰术升级 = 111;
  public static final short 中途菜单_帮助 = 112;
  public static final short 中途菜单_开始 = 113;
  public static final short 中途菜单_开始按钮 = 114;
  public static final short 中途菜单_无限模式 = 115;
  public static final short 中途菜单_烈焰术升级 = 116;
  public static final short 中途菜单_第一关 = 117;
  public static final short 中途菜单_第三关 = 118;
  public static final short 中途菜单_第二关 = 119;
  public static final short 中途菜单_红旗升级 = 120;
  public static final short 中途菜单_落实术升级 = 121;
  public static final short 中途菜单_蓝旗升级 = 122;
  public static final short 中途菜单_购买 = 123;
  public static final short 中途菜单_购买界面 = 124;
  public static final short 中途菜单_返回 = 125;
  public static final short 中途菜单_退出 = 126;
  public static final short 中途菜单_选关 = 127;
  public static final short 中途菜单_选关1 = 128;
  public static final short 中途菜单_选关2 = 129;
  public static final short 中途菜单_选关菜单箭头向右 = 130;
  public static final short 中途菜单_选关菜单箭头向左 = 131;
  public static final short 中途菜单_遮罩 = 132;
  /**
   * 金币0 to 金币9 are consecutive, 133 to 142, so suffix d is 133 + d; with d = 9 that gives 142, and
   * 金币字 follows directly at 143.
   */
  public static final short 中途菜单_金币0 = 133;
  public static final short 中途菜单_金币1 = 134;
  public static final short 中途菜单_金币2 = 135;
  public static final short 中途菜单_金币3 = 136;
  public static final short 中途菜单_金币4 = 137;
  public static final short 中途菜单_金币5 = 138;
  public static final short 中途菜单_金币6 = 139;
  public static final short 中途菜单_金币7 = 140;
  public static final short 中途菜单_金币8 = 141;
  public static final short 中途菜单_金币9 = 142;
  public static final short 中途菜单_金币字 = 143;
  public static final short 中途菜单_锁 = 144;
  public static final short 中途菜单_防御 = 145;
  public static final short 中途菜单_限时模式 = 146;
  public static final short 中途菜单_音乐关 = 147;
  public static final short 中途菜单_音乐开 = 148;
  public static final short 中途菜单_音效 = 149;
  public static final short 中途菜单_音效关 = 150;
  public static final short 中途菜单_黄旗升级 = 151;
  /**
   * Names here come in triples of a base name and its a and b forms, three values apart per step:
   * 待机 152 to 154, then 攻击n = 155 + 3(n − 1), so 攻击6 is 155 + 15 = 170, with its a and b at 171
   * and 172.
   */
  public static final short 剑和狼牙棒敌人_待机 = 152;
  public static final short 剑和狼牙棒敌人_待机a = 153;
  public static final short 剑和狼牙棒敌人_待机b = 154;
  public static final short 剑和狼牙棒敌人_攻击1 = 155;
  public static final short 剑和狼牙棒敌人_攻击1a = 156;
  public static final short 剑和狼牙棒敌人_攻击1b = 157;
  public static final short 剑和狼牙棒敌人_攻击2 = 158;
  public static final short 剑和狼牙棒敌人_攻击2a = 159;
  public static final short 剑和狼牙棒敌人_攻击2b = 160;
  public static final short 剑和狼牙棒敌人_攻击3 = 161;
  public static final short 剑和狼牙棒敌人_攻击3a = 162;
  public static final short 剑和狼牙棒敌人_攻击3b = 163;
  public static final short 剑和狼牙棒敌人_攻击4 = 164;
  public static final short 剑和狼牙棒敌人_攻击4a = 165;
  public static final short 剑和狼牙棒敌人_攻击4b = 166;
  public static final short 剑和狼牙棒敌人_攻击5 = 167;
  public static final short 剑和狼牙棒敌人_攻击5a = 168;
  public static final short 剑和狼牙棒敌人_攻击5b = 169;
  public static final short 剑和狼牙棒敌人_攻击6 = 170;
  public static final short 剑和狼牙棒敌人_攻击6a = 171;
  public static final short 剑和狼牙棒敌人_攻击6b = 172;
  /**
   * 死亡n follows 173 + 3(n − 1) for n up to 4, so 死亡4 is 182, but 死亡5 at 185 has no a or b, which
   * breaks the triple pattern; the 跑步 entries restart it at 186.
   */
  public static final short 剑和狼牙棒敌人_死亡1 = 173;
  public static final short 剑和狼牙棒敌人_死亡1a = 174;
  public static final short 剑和狼牙棒敌人_死亡1b = 175;
  public static final short 剑和狼牙棒敌人_死亡2 = 176;
  public static final short 剑和狼牙棒敌人_死亡2a = 177;
  public static final short 剑和狼牙棒敌人_死亡2b = 178;
  public static final short 剑和狼牙棒敌人_死亡3 = 179;
  public static final short 剑和狼牙棒敌人_死亡3a = 180;
  public static final short 剑和狼牙棒敌人_死亡3b = 181;
  public static final short 剑和狼牙棒敌人_死亡4 = 182;
  public static final short 剑和狼牙棒敌人_死亡4a = 183;
  public static final short 剑和狼牙棒敌人_死亡4b = 184;
  public static final short 剑和狼牙棒敌人_死亡5 = 185;
  /**
   * 跑步n = 186 + 3(n − 1), so 跑步8 is 186 + 21 = 207, and its b form at 209 is the last value for
   * this prefix.
   */
  public static final short 剑和狼牙棒敌人_跑步1 = 186;
  public static final short 剑和狼牙棒敌人_跑步1a = 187;
  public static final short 剑和狼牙棒敌人_跑步1b = 188;
  public static final short 剑和狼牙棒敌人_跑步2 = 189;
  public static final short 剑和狼牙棒敌人_跑步2a = 190;
  public static final short 剑和狼牙棒敌人_跑步2b = 191;
  public static final short 剑和狼牙棒敌人_跑步3 = 192;
  public static final short 剑和狼牙棒敌人_跑步3a = 193;
  public static final short 剑和狼牙棒敌人_跑步3b = 194;
  public static final short 剑和狼牙棒敌人_跑步4 = 195;
  public static final short 剑和狼牙棒敌人_跑步4a = 196;
  public static final short 剑和狼牙棒敌人_跑步4b = 197;
  public static final short 剑和狼牙棒敌人_跑步5 = 198;
  public static final short 剑和狼牙棒敌人_跑步5a = 199;
  public static final short 剑和狼牙棒敌人_跑步5b = 200;
  public static final short 剑和狼牙棒敌人_跑步6 = 201;
  public static final short 剑和狼牙棒敌人_跑步6a = 202;
  public static final short 剑和狼牙棒敌人_跑步6b = 203;
  public static final short 剑和狼牙棒敌人_跑步7 = 204;
  public static final short 剑和狼牙棒敌人_跑步7a = 205;
  public static final short 剑和狼牙棒敌人_跑步7b = 206;
  public static final short 剑和狼牙棒敌人_跑步8 = 207;
  public static final short 剑和狼牙棒敌人_跑步8a = 208;
  public static final short 剑和狼牙棒敌人_跑步8b = 209;
  /**
   * The 寒冰术a1 to a5 and b1 to b5 names hold 210 to 214 and 215 to 219, so the b index is the a
   * index plus 5. The 底 names repeat the same layout from 223, with 底b5 at 232.
   */
  public static final short 召唤技能_寒冰术a1 = 210;
  public static final short 召唤技能_寒冰术a2 = 211;
  public static final short 召唤技能_寒冰术a3 = 212;
  public static final short 召唤技能_寒冰术a4 = 213;
  public static final short 召唤技能_寒冰术a5 = 214;
  public static final short 召唤技能_寒冰术b1 = 215;
  public static final short 召唤技能_寒冰术b2 = 216;
  public static final short 召唤技能_寒冰术b3 = 217;
  public static final short 召唤技能_寒冰术b4 = 218;
  public static final short 召唤技能_寒冰术b5 = 219;
  public static final short 召唤技能_寒冰术下雪1 = 220;
  public static final short 召唤技能_寒冰术下雪2 = 221;
  public static final short 召唤技能_寒冰术下雪3 = 222;
  public static final short 召唤技能_寒冰术底a1 = 223;
  public static final short 召唤技能_寒冰术底a2 = 224;
  public static final short 召唤技能_寒冰术底a3 = 225;
  public static final short 召唤技能_寒冰术底a4 = 226;
  public static final short 召唤技能_寒冰术底a5 = 227;
  public static final short 召唤技能_寒冰术底b1 = 228;
  public static final short 召唤技能_寒冰术底b2 = 229;
  public static final short 召唤技能_寒冰术底b3 = 230;
  public static final short 召唤技能_寒冰术底b4 = 231;
  public static final short 召唤技能_寒冰术底b5 = 232;
  /**
   * 烈焰术1 to 6 span 233 to 238 and 落石术1 to 7 span 239 to 245, each a plain +1 run. The 雷电术 names
   * that follow interleave plain and a forms, 雷电术1 has no a form, and none of that is a fixed
   * stride from 246 to 252.
   */
  public static final short 召唤技能_烈焰术1 = 233;
  public static final short 召唤技能_烈焰术2 = 234;
  public static final short 召唤技能_烈焰术3 = 235;
  public static final short 召唤技能_烈焰术4 = 236;
  public static final short 召唤技能_烈焰术5 = 237;
  public static final short 召唤技能_烈焰术6 = 238;
  public static final short 召唤技能_落石术1 = 239;
  public static final short 召唤技能_落石术2 = 240;
  public static final short 召唤技能_落石术3 = 241;
  public static final short 召唤技能_落石术4 = 242;
  public static final short 召唤技能_落石术5 = 243;
  public static final short 召唤技能_落石术6 = 244;
  public static final short 召唤技能_落石术7 = 245;
  public static final short 召唤技能_雷电术1 = 246;
  public static final short 召唤技能_雷电术2 = 247;
  public static final short 召唤技能_雷电术2a = 248;
  public static final short 召唤技能_雷电术3 = 249;
  public static final short 召唤技能_雷电术3a = 250;
  public static final short 召唤技能_雷电术4 = 251;
  public static final short 召唤技能_雷电术4a = 252;
  /**
   * 图标 is the only name in its prefix and holds 253, between the last 召唤技能 value, 252, and the
   * first 场景1 value, 254.
   */
  public static final short 图标 = 253;
  /**
   * The 场景1, 场景2 and 场景3 prefixes occupy 254 to 264, 265 to 270 and 271 to 275 back to back, with
   * names inside each in string order, so values do not line up by scene number across prefixes.
   */
  public static final short 场景1_场景1 = 254;
  public static final short 场景1_场景1假图 = 255;
  public static final short 场景1_场景2 = 256;
  public static final short 场景1_场景3 = 257;
  public static final short 场景1_场景4 = 258;
  public static final short 场景1_场景5 = 259;
  public static final short 场景1_场景6 = 260;
  public static final short 场景1_场景7 = 261;
  public static final short 场景1_阻挡物1 = 262;
  public static final short 场景1_阻挡物2 = 263;
  public static final short 场景1_阻挡物3 = 264;
  public static final short 场景2_云___123场景通用 = 265;
  public static final short 场景2_云___123场景通用2 = 266;
  public static final short 场景2_场景1 = 267;
  public static final short 场景2_场景2 = 268;
  public static final short 场景2_场景2假图 = 269;
  public static final short 场景2_场景3 = 270;
  public static final short 场景3_场景1 = 271;
  public static final short 场景3_场景2 = 272;
  public static final short 场景3_场景3 = 273;
  public static final short 场景3_场景3假图 = 274;
  public static final short 场景3_场景4 = 275;
  /**
   * 女射手1 to 7 are 276 to 282, so frame n is 275 + n; 弓箭1 closes the prefix at 283.
   */
  public static final short 女射手主角_女射手1 = 276;
  public static final short 女射手主角_女射手2 = 277;
  public static final short 女射手主角_女射手3 = 278;
  public static final short 女射手主角_女射手4 = 279;
  public static final short 女射手主角_女射手5 = 280;
  public static final short 女射手主角_女射手6 = 281;
  public static final short 女射手主角_女射手7 = 282;
  public static final short 女射手主角_弓箭1 = 283;
  /**
   * The 开机动画 names span 284 to 311 in string order; numbered parts such as 弓箭1 to 4 (300 to 303)
   * are consecutive, but the prefix as a whole has no single stride.
   */
  public static final short 开机动画_主角右手臂1 = 284;
  public static final short 开机动画_主角右手臂2 = 285;
  public static final short 开机动画_主角右手臂3 = 286;
  public static final short 开机动画_主角头部 = 287;
  public static final short 开机动画_主角手臂1 = 288;
  public static final short 开机动画_主角手臂2 = 289;
  public static final short 开机动画_主角手臂3 = 290;
  public static final short 开机动画_主角身体 = 291;
  public static final short 开机动画_头部 = 292;
  public static final short 开机动画_左手1 = 293;
  public static final short 开机动画_左手2 = 294;
  public static final short 开机动画_左手3 = 295;
  public static final short 开机动画_开始 = 296;
  public static final short 开机动画_开始遮罩 = 297;
  public static final short 开机动画_开机假图 = 298;
  public static final short 开机动画_开机背景 = 299;
  public static final short 开机动画_弓箭1 = 300;
  public static final short 开机动画_弓箭2 = 301;
  public static final short 开机动画_弓箭3 = 302;
  public static final short 开机动画_弓箭4 = 303;
  public static final short 开机动画_手臂1 = 304;
  public static final short 开机动画_手臂2 = 305;
  public static final short 开机动画_手臂3 = 306;
  public static final short 开机动画_标题 = 307;
  public static final short 开机动画_标题底图 = 308;
  public static final short 开机动画_身体 = 309;
  public static final short 开机动画_铠甲 = 310;
  public static final short 开机动画_靶子 = 311;
  /**
   * The 成就 names span 312 to 346, 35 values in string order; nothing here links a value to its
   * position on any screen, so adding a name shifts every later value by one.
   */
  public static final short 成就_专业打手 = 312;
  public static final short 成就_你敢再挡一波吗 = 313;
  public static final short 成就_再喝就要吐了 = 314;
  public static final short 成就_只剩钱了 = 315;
  public static final short 成就_右 = 316;
  public static final short 成就_大富翁 = 317;
  public static final short 成就_完美召雷术 = 318;
  public static final short 成就_完美寒冰术 = 319;
  public static final short 成就_完美烈焰术 = 320;
  public static final short 成就_完美落石术 = 321;
  public static final short 成就_寒冰侠 = 322;
  public static final short 成就_屠灭者 = 323;
  public static final short 成就_左 = 324;
  public static final short 成就_底 = 325;
  public static final short 成就_开怀畅饮 = 326;
  public static final short 成就_成就按钮 = 327;
  public static final short 成就_成就按钮按下 = 328;
  public static final short 成就_拾荒者 = 329;
  public static final short 成就_有钱人 = 330;
  public static final short 成就_杀戮者 = 331;
  public static final short 成就_火焰侠 = 332;
  public static final short 成就_精英卫士 = 333;
  public static final short 成就_精英弓箭手 = 334;
  public static final short 成就_精英投矛手 = 335;
  public static final short 成就_精英飞刀手 = 336;
  public static final short 成就_美味饮料 = 337;
  public static final short 成就_职业士兵 = 338;
  public static final short 成就_这不科学 = 339;
  public static final short 成就_退出 = 340;
  public static final short 成就_遮罩 = 341;
  public static final short 成就_酷爱研究 = 342;
  public static final short 成就_铜墙铁壁 = 343;
  public static final short 成就_锁 = 344;
  public static final short 成就_闪电侠 = 345;
  public static final short 成就_陨石侠 = 346;
  /**
   * 投枪手1 to 7 are 347 to 353, so frame n is 346 + n, and 枪 follows at 354.
   */
  public static final short 投手主角_投枪手1 = 347;
  public static final short 投手主角_投枪手2 = 348;
  public static final short 投手主角_投枪手3 = 349;
  public static final short 投手主角_投枪手4 = 350;
  public static final short 投手主角_投枪手5 = 351;
  public static final short 投手主角_投枪手6 = 352;
  public static final short 投手主角_投枪手7 = 353;
  public static final short 投手主角_枪 = 354;
  /**
   * 新建文件夹 runs from 355 to 398; the six-frame sets 跑尾部, 跑手臂, 跑脖子 and 跑脚 each take six consecutive
   * values, starting at 375, 381, 387 and 393.
   */
  public static final short 新建文件夹_人物1 = 355;
  public static final short 新建文件夹_人物2 = 356;
  public static final short 新建文件夹_人物3 = 357;
  public static final short 新建文件夹_尾巴 = 358;
  public static final short 新建文件夹_帽子2 = 359;
  public static final short 新建文件夹_攻击人物1 = 360;
  public static final short 新建文件夹_攻击人物2 = 361;
  public static final short 新建文件夹_攻击人物3 = 362;
  public static final short 新建文件夹_攻击人物4 = 363;
  public static final short 新建文件夹_攻击尾巴1 = 364;
  public static final short 新建文件夹_攻击尾巴2 = 365;
  public static final short 新建文件夹_攻击尾巴3 = 366;
  public static final short 新建文件夹_死亡1 = 367;
  public static final short 新建文件夹_死亡2 = 368;
  public static final short 新建文件夹_死亡3 = 369;
  public static final short 新建文件夹_死亡3和4_的刀 = 370;
  public static final short 新建文件夹_站立a = 371;
  public static final short 新建文件夹_站立脖子 = 372;
  public static final short 新建文件夹_站立脚 = 373;
  public static final short 新建文件夹_站立身体 = 374;
  public static final short 新建文件夹_跑尾部1 = 375;
  public static final short 新建文件夹_跑尾部2 = 376;
  public static final short 新建文件夹_跑尾部3 = 377;
  public static final short 新建文件夹_跑尾部4 = 378;
  public static final short 新建文件夹_跑尾部5 = 379;
  public static final short 新建文件夹_跑尾部6 = 380;
  public static final short 新建文件夹_跑手臂1 = 381;
  public static final short 新建文件夹_跑手臂2 = 382;
  public static final short 新建文件夹_跑手臂3 = 383;
  public static final short 新建文件夹_跑手臂4 = 384;
  public static final short 新建文件夹_跑手臂5 = 385;
  public static final short 新建文件夹_跑手臂6 = 386;
  public static final short 新建文件夹_跑脖子1 = 387;
  public static final short 新建文件夹_跑脖子2 = 388;
  public static final short 新建文件夹_跑脖子3 = 389;
  public static final short 新建文件夹_跑脖子4 = 390;
  public static final short 新建文件夹_跑脖子5 = 391;
  public static final short 新建文件夹_跑脖子6 = 392;
  public static final short 新建文件夹_跑脚1 = 393;
  public static final short 新建文件夹_跑脚2 = 394;
  public static final short 新建文件夹_跑脚3 = 395;
  public static final short 新建文件夹_跑脚4 = 396;
  public static final short 新建文件夹_跑脚5 = 397;
  public static final short 新建文件夹_跑脚6 = 398;
  /**
   * 步兵 covers 399 to 441; 待机 to 待机b2 are 401 to 404, and the 攻击a and 攻击b frames are consecutive
   * from 405 and 409.
   */
  public static final short 步兵_弓箭1 = 399;
  public static final short 步兵_弓箭2 = 400;
  public static final short 步兵_待机 = 401;
  public static final short 步兵_待机a = 402;
  public static final short 步兵_待机b = 403;
  public static final short 步兵_待机b2 = 404;
  public static final short 步兵_攻击a1 = 405;
  public static final short 步兵_攻击a2 = 406;
  public static final short 步兵_攻击a3 = 407;
  public static final short 步兵_攻击a闪光 = 408;
  public static final short 步兵_攻击b1 = 409;
  public static final short 步兵_攻击b2 = 410;
  public static final short 步兵_攻击b3 = 411;
  public static final short 步兵_攻击b4 = 412;
  public static final short 步兵_死亡1 = 413;
  public static final short 步兵_死亡2 = 414;
  public static final short 步兵_死亡3 = 415;
  public static final short 步兵_死亡4 = 416;
  /**
   * 跑步n = 417 + 3(n − 1) with a and b forms after each, so 跑步8 is 438, and 飞镖 at 441 ends the
   * prefix.
   */
  public static final short 步兵_跑步1 = 417;
  public static final short 步兵_跑步1a = 418;
  public static final short 步兵_跑步1b = 419;
  public static final short 步兵_跑步2 = 420;
  public static final short 步兵_跑步2a = 421;
  public static final short 步兵_跑步2b = 422;
  public static final short 步兵_跑步3 = 423;
  public static final short 步兵_跑步3a = 424;
  public static final short 步兵_跑步3b = 425;
  public static final short 步兵_跑步4 = 426;
  public static final short 步兵_跑步4a = 427;
  public static final short 步兵_跑步4b = 428;
  public static final short 步兵_跑步5 = 429;
  public static final short 步兵_跑步5a = 430;
  public static final short 步兵_跑步5b = 431;
  public static final short 步兵_跑步6 = 432;
  public static final short 步兵_跑步6a = 433;
  public static final short 步兵_跑步6b = 434;
  public static final short 步兵_跑步7 = 435;
  public static final short 步兵_跑步7a = 436;
  public static final short 步兵_跑步7b = 437;
  public static final short 步兵_跑步8 = 438;
  public static final short 步兵_跑步8a = 439;
  public static final short 步兵_跑步8b = 440;
  public static final short 步兵_飞镖 = 441;
  /**
   * 游戏ui spans 442 to 503 and holds two ten-value runs for suffixes 0 to 9.
   */
  public static final short 游戏ui_1 = 442;
  public static final short 游戏ui_下一关 = 443;
  public static final short 游戏ui_下一关副本 = 444;
  public static final short 游戏ui_中途暂停 = 445;
  public static final short 游戏ui_价格 = 446;
  public static final short 游戏ui_关闭 = 447;
  public static final short 游戏ui_商城图标 = 448;
  public static final short 游戏ui_商店 = 449;
  public static final short 游戏ui_寒冰术 = 450;
  public static final short 游戏ui_寒冰术2 = 451;
  public static final short 游戏ui_技能发光 = 452;
  /**
   * 数字0 to 9 are 453 to 462 (suffix d is 453 + d) and 时间数字0 to 9 follow at 463 to 472 (463 + d),
   * with 时间数字码号 at 473; so 时间数字0 is exactly 10 above 数字0.
   */
  public static final short 游戏ui_数字0 = 453;
  public static final short 游戏ui_数字1 = 454;
  public static final short 游戏ui_数字2 = 455;
  public static final short 游戏ui_数字3 = 456;
  public static final short 游戏ui_数字4 = 457;
  public static final short 游戏ui_数字5 = 458;
  public static final short 游戏ui_数字6 = 459;
  public static final short 游戏ui_数字7 = 460;
  public static final short 游戏ui_数字8 = 461;
  public static final short 游戏ui_数字9 = 462;
  public static final short 游戏ui_时间数字0 = 463;
  public static final short 游戏ui_时间数字1 = 464;
  public static final short 游戏ui_时间数字2 = 465;
  public static final short 游戏ui_时间数字3 = 466;
  public static final short 游戏ui_时间数字4 = 467;
  public static final short 游戏ui_时间数字5 = 468;
  public static final short 游戏ui_时间数字6 = 469;
  public static final short 游戏ui_时间数字7 = 470;
  public static final short 游戏ui_时间数字8 = 471;
  public static final short 游戏ui_时间数字9 = 472;
  public static final short 游戏ui_时间数字码号 = 473;
  public static final short 游戏ui_暂停按钮 = 474;
  public static final short 游戏ui_暂停按钮遮罩 = 475;
  public static final short 游戏ui_暂停菜单 = 476;
  public static final short 游戏ui_气条 = 477;
  public static final short 游戏ui_游戏ui假图 = 478;
  public static final short 游戏ui_游戏ui暂停假图 = 479;
  public static final short 游戏ui_烈焰术 = 480;
  public static final short 游戏ui_烈焰术2 = 481;
  public static final short 游戏ui_确定 = 482;
  public static final short 游戏ui_确定退出 = 483;
  public static final short 游戏ui_红旗 = 484;
  public static final short 游戏ui_红旗标志 = 485;
  public static final short 游戏ui_结束图标 = 486;
  public static final short 游戏ui_继续游戏 = 487;
  public static final short 游戏ui_落石术 = 488;
  public static final short 游戏ui_落石术2 = 489;
  public static final short 游戏ui_蓝旗 = 490;
  public static final short 游戏ui_蓝旗标志 = 491;
  public static final short 游戏ui_血条 = 492;
  public static final short 游戏ui_血条底图 = 493;
  public static final short 游戏ui_返回主菜单 = 494;
  public static final short 游戏ui_返回主菜单副本 = 495;
  public static final short 游戏ui_重试 = 496;
  public static final short 游戏ui_重试副本 = 497;
  public static final short 游戏ui_金币 = 498;
  public static final short 游戏ui_金钱图标 = 499;
  public static final short 游戏ui_雷电术 = 500;
  public static final short 游戏ui_雷电术2 = 501;
  public static final short 游戏ui_黄旗 = 502;
  public static final short 游戏ui_黄旗标志 = 503;
  /**
   * 男主角_1 to _6 are 504 to 509, so frame n is 503 + n.
   */
  public static final short 男主角_1 = 504;
  public static final short 男主角_2 = 505;
  public static final short 男主角_3 = 506;
  public static final short 男主角_4 = 507;
  public static final short 男主角_5 = 508;
  public static final short 男主角_6 = 509;
  /**
   * 车_1 to _7 are 510 to 516 and 车_b1 to _b9 are 517 to 525, so b frame n is 516 + n.
   */
  public static final short 车_1 = 510;
  public static final short 车_2 = 511;
  public static final short 车_3 = 512;
  public static final short 车_4 = 513;
  public static final short 车_5 = 514;
  public static final short 车_6 = 515;
  public static final short 车_7 = 516;
  public static final short 车_b1 = 517;
  public static final short 车_b2 = 518;
  public static final short 车_b3 = 519;
  public static final short 车_b4 = 520;
  public static final short 车_b5 = 521;
  public static final short 车_b6 = 522;
  public static final short 车_b7 = 523;
  public static final short 车_b8 = 524;
  public static final short 车_b9 = 525;
  /**
   * 骑兵 covers 526 to 553; 攻击人物1 to 6 and 攻击马尾1 to 6 are parallel runs six apart (526 and 532 for
   * index 1).
   */
  public static final short 骑兵_攻击人物1 = 526;
  public static final short 骑兵_攻击人物2 = 527;
  public static final short 骑兵_攻击人物3 = 528;
  public static final short 骑兵_攻击人物4 = 529;
  public static final short 骑兵_攻击人物5 = 530;
  public static final short 骑兵_攻击人物6 = 531;
  public static final short 骑兵_攻击马尾1 = 532;
  public static final short 骑兵_攻击马尾2 = 533;
  public static final short 骑兵_攻击马尾3 = 534;
  public static final short 骑兵_攻击马尾4 = 535;
  public static final short 骑兵_攻击马尾5 = 536;
  public static final short 骑兵_攻击马尾6 = 537;
  public static final short 骑兵_攻击马身 = 538;
  public static final short 骑兵_攻击马闭眼 = 539;
  public static final short 骑兵_攻击马闭眼2 = 540;
  public static final short 骑兵_死亡1 = 541;
  public static final short 骑兵_死亡2 = 542;
  public static final short 骑兵_死亡3 = 543;
  public static final short 骑兵_死亡4 = 544;
  public static final short 骑兵_死亡枪 = 545;
  public static final short 骑兵_跑步1 = 546;
  public static final short 骑兵_跑步2 = 547;
  public static final short 骑兵_跑步3 = 548;
  public static final short 骑兵_跑步4 = 549;
  public static final short 骑兵_跑步5 = 550;
  public static final short 骑兵_跑步6 = 551;
  public static final short 骑兵_跑步7 = 552;
  /**
   * 骑兵_跑步8 at 553 is the highest value of the run that began at 1; the next values in the file
   * start at 600, so a single table indexed by every value here would need 711 slots, well inside
   * the short range.
   */
  public static final short 骑兵_跑步8 = 553;
}
