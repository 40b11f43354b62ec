/*
 * Holds 50 constant int arrays of attribute resource ids, all built by the single static
 * initializer when the class is first initialized. Each array lists its ids in strictly ascending
 * order without repeats, so the smaller ids (near 16.84 million) always come before the larger
 * ones (near 2.13 billion). The same id often recurs across arrays at different positions, so a
 * position in one array says nothing about that id's position in another.
 */
package app.resources;

public abstract class StyleableIds
{
	public static final int[] appearanceAttrs;
	public static final int[] indicatorAttrs;
	public static final int[] themeAttrs;
	public static final int[] layoutAttrs;
	public static final int[] iconAttrs;
	public static final int[] textAttrs;
	public static final int[] buttonAttrs;
	public static final int[] toolbarAttrs;
	public static final int[] cardAttrs;
	public static final int[] chipAttrs;
	public static final int[] sliderAttrs;
	public static final int[] switchAttrs;
	public static final int[] menuAttrs;
	public static final int[] tabAttrs;
	public static final int[] fabAttrs;
	public static final int[] badgeAttrs;
	public static final int[] dividerAttrs;
	public static final int[] progressAttrs;
	public static final int[] spinnerAttrs;
	public static final int[] sheetAttrs;
	public static final int[] dialogAttrs;
	public static final int[] navigationAttrs;
	public static final int[] searchAttrs;
	public static final int[] imageAttrs;
	public static final int[] dropdownAttrs;
	public static final int[] bottomAppBarAttrs;
	public static final int[] carouselAttrs;
	public static final int[] snackbarAttrs;
	public static final int[] swipeAttrs;
	public static final int[] rippleAttrs;
	public static final int[] timePickerAttrs;
	public static final int[] expandableAttrs;
	public static final int[] listAttrs;
	public static final int[] chipGroupAttrs;
	public static final int[] tooltipAttrs;
	public static final int[] shapeAttrs;
	public static final int[] counterAttrs;
	public static final int[] barAttrs;
	public static final int[] textInputAttrs;
	public static final int[] materialAttrs;
	public static final int[] checkboxAttrs;
	public static final int[] radioAttrs;
	public static final int[] recyclerAttrs;
	public static final int[] toggleAttrs;
	public static final int[] colorSchemeAttrs;
	public static final int[] animationAttrs;
	public static final int[] stateAttrs;
	public static final int[] composeAttrs;
	public static final int[] headerAttrs;
	public static final int[] scrollAttrs;

	/**
	 * Assigns each static final field exactly once, as the language requires for finals without an
	 * initializer, building the arrays in field declaration order.
	 */
	static
	{
		// Nine entries: three smaller ids first, then six larger ones, of which 2130969337 to
		// 2130969339 are consecutive.
		appearanceAttrs = new int[]{
			16842964,
			16843919,
			16844096,
			2130969023,
			2130969061,
			2130969337,
			2130969338,
			2130969339,
			2130969872
		};
		indicatorAttrs = new int[]{
			2130969333,
			2130969334,
			2130969335
		};
		// 27 entries, all from the larger range; the middle holds an unbroken run of eleven ids,
		// 2130968676 through 2130968686.
		themeAttrs = new int[]{
			2130968648,
			2130968660,
			2130968670,
			2130968671,
			2130968672,
			2130968673,
			2130968674,
			2130968676,
			2130968677,
			2130968678,
			2130968679,
			2130968680,
			2130968681,
			2130968682,
			2130968683,
			2130968684,
			2130968685,
			2130968686,
			2130969183,
			2130969184,
			2130969260,
			2130969582,
			2130969586,
			2130969666,
			2130969668,
			2130970095,
			2130970096
		};
		layoutAttrs = new int[]{
			16843065,
			2130969172,
			2130969207,
			2130969212,
			2130969597,
			2130969808,
			2130969810,
			2130970064,
			2130970067,
			2130970074
		};
		iconAttrs = new int[]{
			16843072,
			2130968901,
			2130969226,
			2130969794,
			2130969802
		};
		// 24 entries; its first five ids are also the first five of radioAttrs, and the two arrays
		// first differ at index 5 (2130968694 here, 2130968928 there).
		textAttrs = new int[]{
			16843039,
			16843040,
			16843840,
			2130968668,
			2130968693,
			2130968694,
			2130968695,
			2130968696,
			2130968697,
			2130968699,
			2130968700,
			2130968701,
			2130968702,
			2130969149,
			2130969529,
			2130969530,
			2130969531,
			2130969681,
			2130969683,
			2130969684,
			2130969688,
			2130969794,
			2130969802,
			2130969807
		};
		buttonAttrs = new int[]{
			16843071,
			16843072,
			2130968746,
			2130968747,
			2130968748,
			2130968750,
			2130968751,
			2130968752,
			2130968917,
			2130968918,
			2130968920,
			2130968921,
			2130968923
		};
		// Eleven consecutive ids, so index i holds 2130968754 + i; for example, index 10 is
		// 2130968764.
		toolbarAttrs = new int[]{
			2130968754,
			2130968755,
			2130968756,
			2130968757,
			2130968758,
			2130968759,
			2130968760,
			2130968761,
			2130968762,
			2130968763,
			2130968764
		};
		cardAttrs = new int[]{
			16842804,
			16842901,
			16842904,
			16842923,
			16843039,
			16843087,
			16843237,
			2130968774,
			2130968775,
			2130968779,
			2130968780,
			2130968783,
			2130968784,
			2130968785,
			2130968787,
			2130968788,
			2130968789,
			2130968790,
			2130968791,
			2130968792,
			2130968793,
			2130968798,
			2130968799,
			2130968800,
			2130968802,
			2130968818,
			2130968819,
			2130968820,
			2130968821,
			2130968822,
			2130968823,
			2130968824,
			2130969045,
			2130969173,
			2130969187,
			2130969192,
			2130969768,
			2130969794,
			2130969802,
			2130969813,
			2130969986,
			2130970001
		};
		chipAttrs = new int[]{
			2130968773,
			2130968794,
			2130968795,
			2130968796,
			2130969791,
			2130969827,
			2130969829
		};
		sliderAttrs = new int[]{
			2130969208,
			2130969210,
			2130969211
		};
		switchAttrs = new int[]{
			2130968814,
			2130968817
		};
		menuAttrs = new int[]{
			2130968815,
			2130969560,
			2130969792
		};
		tabAttrs = new int[]{
			2130968691,
			2130968692
		};
		// 17 entries; the lowest id, 16842766, also starts searchAttrs, recyclerAttrs and
		// composeAttrs.
		fabAttrs = new int[]{
			16842766,
			2130968668,
			2130968669,
			2130968709,
			2130969023,
			2130969045,
			2130969086,
			2130969087,
			2130969173,
			2130969185,
			2130969584,
			2130969737,
			2130969768,
			2130969794,
			2130969802,
			2130969813,
			2130970090
		};
		// Single entry equal to tabAttrs[0].
		badgeAttrs = new int[]{
			2130968691
		};
		dividerAttrs = new int[]{
			2130969243,
			2130969342
		};
		progressAttrs = new int[]{
			16843017,
			16843264,
			2130969145
		};
		spinnerAttrs = new int[]{
			2130969205,
			2130969209,
			2130970073
		};
		sheetAttrs = new int[]{
			2130968661,
			2130968662,
			2130968663,
			2130968664,
			2130968668
		};
		dialogAttrs = new int[]{
			16843296,
			16843916,
			2130969013,
			2130969822,
			2130969823,
			2130969824,
			2130969825
		};
		navigationAttrs = new int[]{
			16842964,
			16843191,
			16843192,
			16843193,
			16843194,
			16843237,
			2130968668,
			2130968669,
			2130968934,
			2130969023,
			2130969186,
			2130969188,
			2130969189,
			2130969190,
			2130969193,
			2130969194,
			2130969768,
			2130969794,
			2130969802,
			2130969878,
			2130969879,
			2130970050
		};
		searchAttrs = new int[]{
			16842766,
			2130968772,
			2130969791,
			2130969829
		};
		imageAttrs = new int[]{
			16843277,
			2130968668,
			2130968963,
			2130968964,
			2130968965,
			2130968966,
			2130969664,
			2130969751,
			2130970128,
			2130970129,
			2130970130
		};
		// Starts with the four consecutive ids 16843191 to 16843194 that navigationAttrs holds at
		// indices 1 to 4.
		dropdownAttrs = new int[]{
			16843191,
			16843192,
			16843193,
			16843194,
			2130969224,
			2130969236,
			2130969237,
			2130969244,
			2130969245,
			2130969250
		};
		bottomAppBarAttrs = new int[]{
			16843237,
			2130968749,
			2130968774,
			2130968776,
			2130968777,
			2130968778,
			2130968779,
			2130969768,
			2130969794,
			2130969802,
			2130969865,
			2130969878,
			2130969879
		};
		carouselAttrs = new int[]{
			16843015,
			2130968734,
			2130968736,
			2130968738,
			2130968739,
			2130968744,
			2130968765,
			2130968781,
			2130969049,
			2130969056,
			2130970092
		};
		snackbarAttrs = new int[]{
			2130968990,
			2130968992,
			2130968993,
			2130968995,
			2130969262
		};
		// Both ids also occur in carouselAttrs, at indices 5 and 10 there versus 0 and 1 here, so
		// an index only identifies an id within its own array.
		swipeAttrs = new int[]{
			2130968744,
			2130970092
		};
		// This pair also appears together in iconAttrs, textAttrs, cardAttrs, fabAttrs,
		// navigationAttrs, bottomAppBarAttrs, radioAttrs, toggleAttrs and composeAttrs, while
		// tooltipAttrs holds just 2130969794.
		rippleAttrs = new int[]{
			2130969794,
			2130969802
		};
		// Seven ids in two consecutive runs, 2130970011 to 2130970014 and 2130970068 to
		// 2130970070.
		timePickerAttrs = new int[]{
			2130970011,
			2130970012,
			2130970013,
			2130970014,
			2130970068,
			2130970069,
			2130970070
		};
		expandableAttrs = new int[]{
			16843958,
			16844159,
			2130969341
		};
		// Shares its last two ids with expandableAttrs and differs only at index 0 (16842804 here,
		// 16843958 there).
		listAttrs = new int[]{
			16842804,
			16844159,
			2130969341
		};
		chipGroupAttrs = new int[]{
			2130969367,
			2130969369,
			2130969657,
			2130969887,
			2130970036
		};
		tooltipAttrs = new int[]{
			16843093,
			16843097,
			16843173,
			2130969528,
			2130969794
		};
		shapeAttrs = new int[]{
			2130968615,
			2130968668,
			2130969023,
			2130969222,
			2130969223,
			2130969228,
			2130969229,
			2130969233,
			2130969234,
			2130969235,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969259,
			2130969590
		};
		// Single entry equal to menuAttrs[1].
		counterAttrs = new int[]{
			2130969560
		};
		barAttrs = new int[]{
			2130969598,
			2130970094
		};
		textInputAttrs = new int[]{
			2130968698
		};
		// 29 entries, seven smaller then 22 larger; like cardAttrs, listAttrs, headerAttrs and
		// scrollAttrs, it begins with 16842804.
		materialAttrs = new int[]{
			16842804,
			16842970,
			16843039,
			16843087,
			16843088,
			16843296,
			16843364,
			2130968634,
			2130968635,
			2130968651,
			2130968658,
			2130968668,
			2130968818,
			2130968899,
			2130968970,
			2130969150,
			2130969166,
			2130969174,
			2130969195,
			2130969264,
			2130969747,
			2130969748,
			2130969779,
			2130969780,
			2130969781,
			2130969885,
			2130969894,
			2130970091,
			2130970103
		};
		// Ten ids, 2130968929 to 2130968933 and 2130968935 to 2130968939; the skipped 2130968934
		// sits at index 8 of navigationAttrs.
		checkboxAttrs = new int[]{
			2130968929,
			2130968930,
			2130968931,
			2130968932,
			2130968933,
			2130968935,
			2130968936,
			2130968937,
			2130968938,
			2130968939
		};
		radioAttrs = new int[]{
			16843039,
			16843040,
			16843840,
			2130968668,
			2130968693,
			2130968928,
			2130969794,
			2130969802
		};
		// 30 entries; the final id, 2130970073, is also the last entry of spinnerAttrs.
		recyclerAttrs = new int[]{
			16842766,
			16842788,
			16843078,
			16843486,
			16843487,
			2130969164,
			2130969165,
			2130969257,
			2130969258,
			2130969599,
			2130970008,
			2130970009,
			2130970010,
			2130970015,
			2130970016,
			2130970017,
			2130970021,
			2130970022,
			2130970023,
			2130970024,
			2130970025,
			2130970029,
			2130970030,
			2130970031,
			2130970064,
			2130970065,
			2130970066,
			2130970071,
			2130970072,
			2130970073
		};
		toggleAttrs = new int[]{
			16843039,
			2130968613,
			2130968637,
			2130968665,
			2130968668,
			2130968669,
			2130969023,
			2130969580,
			2130969794,
			2130969802
		};
		// 27 entries: 22 consecutive ids from 2130969907 to 2130969928, then 2130969930,
		// 2130969931 and 2130969933 to 2130969935, skipping 2130969929 and 2130969932. Past index
		// 21, an entry is therefore no longer 2130969907 plus its index; index 22 holds
		// 2130969930.
		colorSchemeAttrs = new int[]{
			2130969907,
			2130969908,
			2130969909,
			2130969910,
			2130969911,
			2130969912,
			2130969913,
			2130969914,
			2130969915,
			2130969916,
			2130969917,
			2130969918,
			2130969919,
			2130969920,
			2130969921,
			2130969922,
			2130969923,
			2130969924,
			2130969925,
			2130969926,
			2130969927,
			2130969928,
			2130969930,
			2130969931,
			2130969933,
			2130969934,
			2130969935
		};
		// 16 entries, twelve of them from the smaller range, more than any other array here.
		animationAttrs = new int[]{
			16842901,
			16842902,
			16842903,
			16842904,
			16842906,
			16842907,
			16843105,
			16843106,
			16843107,
			16843108,
			16843692,
			16844165,
			2130969131,
			2130969141,
			2130969941,
			2130969996
		};
		stateAttrs = new int[]{
			2130969991
		};
		// 74 entries, the longest array: seven smaller ids, then 67 larger ones, mostly in short
		// consecutive runs such as 2130968717 to 2130968727.
		composeAttrs = new int[]{
			16842766,
			16842906,
			16843039,
			16843071,
			16843088,
			16843095,
			16843098,
			2130968717,
			2130968718,
			2130968719,
			2130968720,
			2130968721,
			2130968722,
			2130968723,
			2130968724,
			2130968725,
			2130968726,
			2130968727,
			2130968940,
			2130968941,
			2130968942,
			2130968943,
			2130968944,
			2130968945,
			2130968948,
			2130968949,
			2130969035,
			2130969036,
			2130969037,
			2130969038,
			2130969039,
			2130969040,
			2130969041,
			2130969042,
			2130969050,
			2130969051,
			2130969052,
			2130969053,
			2130969054,
			2130969055,
			2130969057,
			2130969058,
			2130969062,
			2130969168,
			2130969169,
			2130969170,
			2130969171,
			2130969177,
			2130969178,
			2130969179,
			2130969180,
			2130969692,
			2130969693,
			2130969694,
			2130969695,
			2130969696,
			2130969707,
			2130969708,
			2130969709,
			2130969733,
			2130969734,
			2130969735,
			2130969794,
			2130969802,
			2130969854,
			2130969855,
			2130969856,
			2130969857,
			2130969858,
			2130969859,
			2130969860,
			2130969891,
			2130969892,
			2130969893
		};
		headerAttrs = new int[]{
			16842804,
			2130969043,
			2130969044
		};
		// Last array assigned, so once this line runs every field of the class is non-null.
		scrollAttrs = new int[]{
			16842804,
			16842904,
			16842965,
			16842998,
			16843071,
			16843072,
			16843087,
			2130968668,
			2130969812
		};
	}

}
