package com.baidu.tryplaybox;

/**
 * @fn R
 * @brief 用来保存资源文件中项目的唯一ID的类
 * @note 此文件是自动生成，未操作人员勿进行修改
 */
public final class R {
    /**
     * @class styleable
     * @brief 用于自定义控件样式
     */
    public static final class styleable {
        /**
         * @brief AbsListView关联的自定义属性
         */
        public static final int[] AbsListView = { // AbsListView的属性表声明
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011
        };
        public static final int AbsListView_cacheColorHint = 6; // cacheColorHint属性
        public static final int AbsListView_choiceMode = 9; // choiceMode属性
        public static final int AbsListView_drawSelectorOnTop = 1; // drawSelectorOnTop属性
        public static final int AbsListView_fastScrollAlwaysVisible = 10; // fastScrollAlwaysVisible属性
        public static final int AbsListView_fastScrollEnabled = 7; // fastScrollEnabled属性
        public static final int AbsListView_listSelector = 0; // listSelector属性
        public static final int AbsListView_scrollingCache = 3; // scrollingCache属性
        public static final int AbsListView_smoothScrollbar = 8; // smoothScrollbar属性
        public static final int AbsListView_stackFromBottom = 2; // stackFromBottom属性
        public static final int AbsListView_textFilterEnabled = 4; // textFilterEnabled属性
        public static final int AbsListView_transcriptMode = 5; // transcriptMode属性
        /**
         * @brief CirclePageIndicator关联的自定义属性
         */
        public static final int[] CirclePageIndicator = { // CirclePageIndicator的属性表声明
                0x010100c4, 0x010100d4, 0x7f010001, 0x7f010005, 0x7f010012,
                0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
        };
        public static final int CirclePageIndicator_android_background = 1; // background属性
        public static final int CirclePageIndicator_android_orientation = 0; // orientation属性
        public static final int CirclePageIndicator_centered = 2; // centered属性
        public static final int CirclePageIndicator_fillColor = 4; // fillColor属性
        public static final int CirclePageIndicator_pageColor = 5; // pageColor属性
        public static final int CirclePageIndicator_radius = 6; // radius属性
        public static final int CirclePageIndicator_snap = 7; // snap属性
        public static final int CirclePageIndicator_strokeColor = 8; // strokeColor属性
        public static final int CirclePageIndicator_strokeWidth = 3; // strokeWidth属性
        /**
         * @brief ConvenientBanner关联的自定义属性
         */
        public static final int[] ConvenientBanner = { // ConvenientBanner的属性表声明
            0x7f010017
        };
        public static final int ConvenientBanner_canLoop = 0; // canLoop属性
        /**
         * @brief LinePageIndicator关联的自定义属性
         */
        public static final int[] LinePageIndicator = { // LinePageIndicator的属性表声明
                0x010100d4, 0x7f010001, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010018, 0x7f010019
        };
        public static final int LinePageIndicator_android_background = 0; // background属性
        public static final int LinePageIndicator_centered = 1; // centered属性
        public static final int LinePageIndicator_gapWidth = 6; // gapWidth属性
        public static final int LinePageIndicator_lineWidth = 5; // lineWidth属性
        public static final int LinePageIndicator_selectedColor = 2; // selectedColor属性
        public static final int LinePageIndicator_strokeWidth = 3; // strokeWidth属性
        public static final int LinePageIndicator_unselectedColor = 4; // unselectedColor属性
        /**
         * @brief ListView关联的自定义属性
         */
        public static final int[] ListView = { // ListView的属性表声明
                0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        public static final int ListView_dividerHeight = 0; // dividerHeight属性
        public static final int ListView_footerDividersEnabled = 2; // footerDividersEnabled属性
        public static final int ListView_headerDividersEnabled = 1; // headerDividersEnabled属性
        public static final int ListView_overScrollFooter = 4; // overScrollFooter属性
        public static final int ListView_overScrollHeader = 3; // overScrollHeader属性
        /**
         * @brief MultiColumnListView关联的自定义属性
         */
        public static final int[] MultiColumnListView = { // MultiColumnListView的属性表声明
                0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022
        };
        public static final int MultiColumnListView_plaColumnNumber = 0; // plaColumnNumber属性
        public static final int MultiColumnListView_plaColumnPaddingLeft = 2; // plaColumnPaddingLeft属性
        public static final int MultiColumnListView_plaColumnPaddingRight = 3; // plaColumnPaddingRight属性
        public static final int MultiColumnListView_plaLandscapeColumnNumber = 1; // plaLandscapeColumnNumber属性
        /**
         * @brief PullToRefresh关联的自定义属性
         */
        public static final int[] PullToRefresh = { // PullToRefresh的属性表声明
                0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
                0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
                0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
                0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
                0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 22; // ptrAdapterViewBackground属性
        public static final int PullToRefresh_ptrAnimationStyle = 18; // ptrAnimationStyle属性
        public static final int PullToRefresh_ptrDrawable = 12; // ptrDrawable属性
        public static final int PullToRefresh_ptrDrawableBottom = 24; // ptrDrawableBottom属性
        public static final int PullToRefresh_ptrDrawableEnd = 14; // ptrDrawableEnd属性
        public static final int PullToRefresh_ptrDrawableStart = 13; // ptrDrawableStart属性
        public static final int PullToRefresh_ptrDrawableTop = 23; // ptrDrawableTop属性
        public static final int PullToRefresh_ptrHeaderBackground = 1; // ptrHeaderBackground属性
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3; // ptrHeaderSubTextColor属性
        public static final int PullToRefresh_ptrHeaderTextAppearance = 16; // ptrHeaderTextAppearance属性
        public static final int PullToRefresh_ptrHeaderTextColor = 2; // ptrHeaderTextColor属性
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 20; // ptrListViewExtrasEnabled属性
        public static final int PullToRefresh_ptrMode = 10; // ptrMode属性
        public static final int PullToRefresh_ptrOverScroll = 15; // ptrOverScroll属性
        public static final int PullToRefresh_ptrPullToRefreshFromBottomReleaseText = 8; // ptrPullToRefreshFromBottomReleaseText属性
        public static final int PullToRefresh_ptrPullToRefreshFromBottomText = 7; // ptrPullToRefreshFromBottomText属性
        public static final int PullToRefresh_ptrPullToRefreshReleaseText = 5; // ptrPullToRefreshReleaseText属性
        public static final int PullToRefresh_ptrPullToRefreshText = 4; // ptrPullToRefreshText属性
        public static final int PullToRefresh_ptrPullToRefreshingFromBottomText = 9; // ptrPullToRefreshingFromBottomText属性
        public static final int PullToRefresh_ptrPullToRefreshingText = 6; // ptrPullToRefreshingText属性
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0; // ptrRefreshableViewBackground属性
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 21; // ptrRotateDrawableWhilePulling属性
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 19; // ptrScrollingWhileRefreshingEnabled属性
        public static final int PullToRefresh_ptrShowIndicator = 11; // ptrShowIndicator属性
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 17; // ptrSubHeaderTextAppearance属性
        /**
         * @brief PullToRefreshView关联的自定义属性
         */
        public static final int[] PullToRefreshView = { // PullToRefreshView的属性表声明
                0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040
        };
        public static final int PullToRefreshView_ptrArrowMarginRight = 2; // ptrArrowMarginRight属性
        public static final int PullToRefreshView_ptrHeight = 0; // ptrHeight属性
        public static final int PullToRefreshView_ptrLastUpdateTextSize = 4; // ptrLastUpdateTextSize属性
        public static final int PullToRefreshView_ptrSpinnerMarginRight = 1; // ptrSpinnerMarginRight属性
        public static final int PullToRefreshView_ptrTextSize = 3; // ptrTextSize属性
        /**
         * @brief RRImageView关联的自定义属性
         */
        public static final int[] RRImageView = { // RRImageView的属性表声明
            0x7f010041
        };
        public static final int RRImageView_cornerRadius = 0; // cornerRadius属性
        /**
         * @brief SlidingMenu关联的自定义属性
         */
        public static final int[] SlidingMenu = { // SlidingMenu的属性表声明
                0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
                0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
                0x7f01004c, 0x7f01004d, 0x7f01004e
        };
        public static final int SlidingMenu_behindFadeDegree = 10; // behindFadeDegree属性
        public static final int SlidingMenu_behindFadeEnabled = 9; // behindFadeEnabled属性
        public static final int SlidingMenu_behindOffset = 3; // behindOffset属性
        public static final int SlidingMenu_behindScrollScale = 5; // behindScrollScale属性
        public static final int SlidingMenu_behindWidth = 4; // behindWidth属性
        public static final int SlidingMenu_mode = 0; // mode属性
        public static final int SlidingMenu_selectorDrawable = 12; // selectorDrawable属性
        public static final int SlidingMenu_selectorEnabled = 11; // selectorEnabled属性
        public static final int SlidingMenu_shadowDrawable = 7; // shadowDrawable属性
        public static final int SlidingMenu_shadowWidth = 8; // shadowWidth属性
        public static final int SlidingMenu_touchModeAbove = 6; // touchModeAbove属性
        public static final int SlidingMenu_viewAbove = 1; // viewAbove属性
        public static final int SlidingMenu_viewBehind = 2; // viewBehind属性
        /**
         * @brief SwitchView关联的自定义属性
         */
        public static final int[] SwitchView = { // SwitchView的属性表声明
                0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
                0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058,
                0x7f010059, 0x7f01005a
        };
        public static final int SwitchView_kswAnimationDuration = 11; // kswAnimationDuration属性
        public static final int SwitchView_kswBackColor = 8; // kswBackColor属性
        public static final int SwitchView_kswBackDrawable = 7; // kswBackDrawable属性
        public static final int SwitchView_kswBackMeasureRatio = 10; // kswBackMeasureRatio属性
        public static final int SwitchView_kswBackRadius = 6; // kswBackRadius属性
        public static final int SwitchView_kswFadeBack = 9; // kswFadeBack属性
        public static final int SwitchView_kswThumbColor = 1; // kswThumbColor属性
        public static final int SwitchView_kswThumbDrawable = 0; // kswThumbDrawable属性
        public static final int SwitchView_kswThumbHeight = 4; // kswThumbHeight属性
        public static final int SwitchView_kswThumbMargin = 2; // kswThumbMargin属性
        public static final int SwitchView_kswThumbRadius = 5; // kswThumbRadius属性
        public static final int SwitchView_kswThumbWidth = 3; // kswThumbWidth属性
        /**
         * @brief TitlePageIndicator关联的自定义属性
         */
        public static final int[] TitlePageIndicator = { // TitlePageIndicator的属性表声明
                0x01010095, 0x01010098, 0x010100d4, 0x7f010004, 0x7f01005b,
                0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
                0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065
        };
        public static final int TitlePageIndicator_android_background = 2; // background属性
        public static final int TitlePageIndicator_android_textColor = 1; // textColor属性
        public static final int TitlePageIndicator_android_textSize = 0; // textSize属性
        public static final int TitlePageIndicator_clipPadding = 4; // clipPadding属性
        public static final int TitlePageIndicator_footerColor = 5; // footerColor属性
        public static final int TitlePageIndicator_footerIndicatorHeight = 8; // footerIndicatorHeight属性
        public static final int TitlePageIndicator_footerIndicatorStyle = 7; // footerIndicatorStyle属性
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9; // footerIndicatorUnderlinePadding属性
        public static final int TitlePageIndicator_footerLineHeight = 6; // footerLineHeight属性
        public static final int TitlePageIndicator_footerPadding = 10; // footerPadding属性
        public static final int TitlePageIndicator_linePosition = 11; // linePosition属性
        public static final int TitlePageIndicator_selectedBold = 12; // selectedBold属性
        public static final int TitlePageIndicator_selectedColor = 3; // selectedColor属性
        public static final int TitlePageIndicator_titlePadding = 13; // titlePadding属性
        public static final int TitlePageIndicator_topPadding = 14; // topPadding属性
        /**
         * @brief UnderlinePageIndicator关联的自定义属性
         */
        public static final int[] UnderlinePageIndicator = { // UnderlinePageIndicator的属性表声明
                0x010100d4, 0x7f010004, 0x7f010066, 0x7f010067, 0x7f010068
        };
        public static final int UnderlinePageIndicator_android_background = 0; // background属性
        public static final int UnderlinePageIndicator_fadeDelay = 3; // fadeDelay属性
        public static final int UnderlinePageIndicator_fadeLength = 4; // fadeLength属性
        public static final int UnderlinePageIndicator_fades = 2; // fades属性
        public static final int UnderlinePageIndicator_selectedColor = 1; // selectedColor属性
        /**
         * @brief View关联的自定义属性
         */
        public static final int[] View = { // View的属性表声明
                0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d,
                0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072,
                0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077,
                0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c,
                0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081,
                0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086,
                0x7f010087, 0x7f010088, 0x7f010089, 0x7f01008a, 0x7f01008b,
                0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090,
                0x7f010091, 0x7f010092, 0x7f010093, 0x7f010094, 0x7f010095,
                0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a,
                0x7f01009b, 0x7f01009c, 0x7f01009d, 0x7f01009e, 0x7f01009f,
                0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3, 0x7f0100a4,
                0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9
        };
        public static final int View_accessibilityFocusable = 64; // accessibilityFocusable属性
        public static final int View_alpha = 48; // alpha属性
        public static final int View_clickable = 34; // clickable属性
        public static final int View_contentDescription = 45; // contentDescription属性
        public static final int View_drawingCacheQuality = 38; // drawingCacheQuality属性
        public static final int View_duplicateParentState = 40; // duplicateParentState属性
        public static final int View_fadeScrollbars = 16; // fadeScrollbars属性
        public static final int View_fadingEdge = 26; // fadingEdge属性
        public static final int View_fadingEdgeLength = 28; // fadingEdgeLength属性
        public static final int View_filterTouchesWhenObscured = 37; // filterTouchesWhenObscured属性
        public static final int View_fitsSystemWindows = 12; // fitsSystemWindows属性
        public static final int View_focusable = 9; // focusable属性
        public static final int View_focusableInTouchMode = 10; // focusableInTouchMode属性
        public static final int View_hapticFeedbackEnabled = 44; // hapticFeedbackEnabled属性
        public static final int View_id = 0; // id属性
        public static final int View_importantForAccessibility = 63; // importantForAccessibility属性
        public static final int View_isScrollContainer = 15; // isScrollContainer属性
        public static final int View_keepScreenOn = 39; // keepScreenOn属性
        public static final int View_layerType = 59; // layerType属性
        public static final int View_layoutDirection = 60; // layoutDirection属性
        public static final int View_longClickable = 35; // longClickable属性
        public static final int View_minHeight = 41; // minHeight属性
        public static final int View_minWidth = 42; // minWidth属性
        public static final int View_nextFocusDown = 32; // nextFocusDown属性
        public static final int View_nextFocusForward = 33; // nextFocusForward属性
        public static final int View_nextFocusLeft = 29; // nextFocusLeft属性
        public static final int View_nextFocusRight = 30; // nextFocusRight属性
        public static final int View_nextFocusUp = 31; // nextFocusUp属性
        public static final int View_onClick = 46; // onClick属性
        public static final int View_overScrollMode = 47; // overScrollMode属性
        public static final int View_padding = 4; // padding属性
        public static final int View_paddingBottom = 8; // paddingBottom属性
        public static final int View_paddingLeft = 5; // paddingLeft属性
        public static final int View_paddingRight = 7; // paddingRight属性
        public static final int View_paddingTop = 6; // paddingTop属性
        public static final int View_requiresFadingEdge = 27; // requiresFadingEdge属性
        public static final int View_rotation = 53; // rotation属性
        public static final int View_rotationX = 54; // rotationX属性
        public static final int View_rotationY = 55; // rotationY属性
        public static final int View_saveEnabled = 36; // saveEnabled属性
        public static final int View_scaleX = 56; // scaleX属性
        public static final int View_scaleY = 57; // scaleY属性
        public static final int View_scrollX = 2; // scrollX属性
        public static final int View_scrollY = 3; // scrollY属性
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24; // scrollbarAlwaysDrawHorizontalTrack属性
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 25; // scrollbarAlwaysDrawVerticalTrack属性
        public static final int View_scrollbarDefaultDelayBeforeFade = 18; // scrollbarDefaultDelayBeforeFade属性
        public static final int View_scrollbarFadeDuration = 17; // scrollbarFadeDuration属性
        public static final int View_scrollbarSize = 19; // scrollbarSize属性
        public static final int View_scrollbarStyle = 14; // scrollbarStyle属性
        public static final int View_scrollbarThumbHorizontal = 20; // scrollbarThumbHorizontal属性
        public static final int View_scrollbarThumbVertical = 21; // scrollbarThumbVertical属性
        public static final int View_scrollbarTrackHorizontal = 22; // scrollbarTrackHorizontal属性
        public static final int View_scrollbarTrackVertical = 23; // scrollbarTrackVertical属性
        public static final int View_scrollbars = 13; // scrollbars属性
        public static final int View_soundEffectsEnabled = 43; // soundEffectsEnabled属性
        public static final int View_tag = 1; // tag属性
        public static final int View_textAlignment = 62; // textAlignment属性
        public static final int View_textDirection = 61; // textDirection属性
        public static final int View_transformPivotX = 51; // transformPivotX属性
        public static final int View_transformPivotY = 52; // transformPivotY属性
        public static final int View_translationX = 49; // translationX属性
        public static final int View_translationY = 50; // translationY属性
        public static final int View_verticalScrollbarPosition = 58; // verticalScrollbarPosition属性
        public static final int View_visibility = 11; // visibility属性
        /**
         * @brief ViewGroup关联的自定义属性
         */
        public static final int[] ViewGroup = { // ViewGroup的属性表声明
                0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 0x7f0100ad, 0x7f0100ae,
                0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3
        };
        public static final int ViewGroup_addStatesFromChildren = 7; // addStatesFromChildren属性
        public static final int ViewGroup_alwaysDrawnWithCache = 6; // alwaysDrawnWithCache属性
        public static final int ViewGroup_animateLayoutChanges = 0; // animateLayoutChanges属性
        public static final int ViewGroup_animationCache = 4; // animationCache属性
        public static final int ViewGroup_clipChildren = 1; // clipChildren属性
        public static final int ViewGroup_clipToPadding = 2; // clipToPadding属性
        public static final int ViewGroup_descendantFocusability = 8; // descendantFocusability属性
        public static final int ViewGroup_layoutAnimation = 3; // layoutAnimation属性
        public static final int ViewGroup_persistentDrawingCache = 5; // persistentDrawingCache属性
        public static final int ViewGroup_splitMotionEvents = 9; // splitMotionEvents属性
        /**
         * @brief ViewPagerIndicator关联的自定义属性
         */
        public static final int[] ViewPagerIndicator = { // ViewPagerIndicator的属性表声明
                0x7f0100b4, 0x7f0100b5, 0x7f0100b6, 0x7f0100b7, 0x7f0100b8,
                0x7f0100b9
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0; // vpiCirclePageIndicatorStyle属性
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1; // vpiIconPageIndicatorStyle属性
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2; // vpiLinePageIndicatorStyle属性
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4; // vpiTabPageIndicatorStyle属性
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3; // vpiTitlePageIndicatorStyle属性
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5; // vpiUnderlinePageIndicatorStyle属性
    }
    /**
     * @class style
     * @brief 用于定义各类样式主题
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f050000; // AppBaseTheme样式主题
        public static final int AppTheme = 0x7f050001; // AppTheme样式主题
        public static final int CustomCirclePageIndicator = 0x7f050002; // CustomCirclePageIndicator样式主题
        public static final int CustomLinePageIndicator = 0x7f050003; // CustomLinePageIndicator样式主题
        public static final int CustomTabPageIndicator = 0x7f050004; // CustomTabPageIndicator样式主题
        public static final int CustomTabPageIndicator_Text = 0x7f050005; // CustomTabPageIndicator_Text样式主题
        public static final int CustomTitlePageIndicator = 0x7f050006; // CustomTitlePageIndicator样式主题
        public static final int CustomUnderlinePageIndicator = 0x7f050007; // CustomUnderlinePageIndicator样式主题
        public static final int DefaultTheme = 0x7f050008; // DefaultTheme样式主题
        public static final int DefaultTheme_Widget_Button = 0x7f050009; // DefaultTheme_Widget_Button样式主题
        public static final int DefaultTheme_Widget_TextView = 0x7f05000a; // DefaultTheme_Widget_TextView样式主题
        public static final int MyTabPageIndicator = 0x7f05000b; // MyTabPageIndicator样式主题
        public static final int StyledIndicators = 0x7f05000c; // StyledIndicators样式主题
        public static final int TextAppearance_TabPageIndicator = 0x7f05000d; // TextAppearance_TabPageIndicator样式主题
        public static final int Theme_PageIndicatorDefaults = 0x7f05000e; // Theme_PageIndicatorDefaults样式主题
        public static final int Widget = 0x7f05000f; // Widget样式主题
        public static final int Widget_IconPageIndicator = 0x7f050010; // Widget_IconPageIndicator样式主题
        public static final int Widget_TabPageIndicator = 0x7f050011; // Widget_TabPageIndicator样式主题
        public static final int award_blue_button_style = 0x7f050012; // award_blue_button_style样式主题
        public static final int award_gray_button_style = 0x7f050013; // award_gray_button_style样式主题
        public static final int award_red_button_style = 0x7f050014; // award_red_button_style样式主题
        public static final int blue_button_style = 0x7f050015; // blue_button_style样式主题
        public static final int blueround_mini_button_style = 0x7f050016; // blueround_mini_button_style样式主题
        public static final int exchange_gift_title_style = 0x7f050017; // exchange_gift_title_style样式主题
        public static final int exchange_icon_style = 0x7f050018; // exchange_icon_style样式主题
        public static final int gray_button_style = 0x7f050019; // gray_button_style样式主题
        public static final int grayround_mini_button_style = 0x7f05001a; // grayround_mini_button_style样式主题
        public static final int head_text_action_style = 0x7f05001b; // head_text_action_style样式主题
        public static final int head_title_style = 0x7f05001c; // head_title_style样式主题
        public static final int input_style = 0x7f05001d; // input_style样式主题
        public static final int item_layout_content_style = 0x7f05001e; // item_layout_content_style样式主题
        public static final int item_layout_title_style = 0x7f05001f; // item_layout_title_style样式主题
        public static final int item_smart_ads_imageview_style = 0x7f050020; // item_smart_ads_imageview_style样式主题
        public static final int item_smart_icon_imageview_style = 0x7f050021; // item_smart_icon_imageview_style样式主题
        public static final int my_dialog_style = 0x7f050022; // my_dialog_style样式主题
        public static final int red_border_button_style = 0x7f050023; // red_border_button_style样式主题
        public static final int red_button_style = 0x7f050024; // red_button_style样式主题
        public static final int redround_mini_button_style = 0x7f050025; // redround_mini_button_style样式主题
        public static final int register_button_style = 0x7f050026; // register_button_style样式主题
        public static final int text_action_btn_style = 0x7f050027; // text_action_btn_style样式主题
        public static final int title_btn_style = 0x7f050028; // title_btn_style样式主题
        public static final int title_dialog_style = 0x7f050029; // title_dialog_style样式主题
        public static final int toast_style_dialog = 0x7f05002a; // toast_style_dialog样式主题
        public static final int toolbar_button_style = 0x7f05002b; // toolbar_button_style样式主题
        public static final int transparent_dialog_style = 0x7f05002c; // transparent_dialog_style样式主题
        public static final int white_button_style = 0x7f05002d; // white_button_style样式主题
        public static final int yellow_button_style = 0x7f05002e; // yellow_button_style样式主题
        public static final int yellow_makeup_info_button_style = 0x7f05002f; // yellow_makeup_info_button_style样式主题
    }
    /**
     * @class string
     * @brief 用于定义各类文本的ID
     */
    public static final class string {
        public static final int about_qq = 0x7f0c0000;
        public static final int about_qq_info = 0x7f0c0001;
        public static final int about_us_version = 0x7f0c0002;
        public static final int about_webo = 0x7f0c0003;
        public static final int about_webo_info = 0x7f0c0004;
        public static final int about_wechat = 0x7f0c0005;
        public static final int about_wechat_info = 0x7f0c0006;
        public static final int account_balance = 0x7f0c0007;
        public static final int add_download_task_failed = 0x7f0c0008;
        public static final int add_download_task_succeed = 0x7f0c0009;
        public static final int address_add = 0x7f0c000a;
        public static final int address_city = 0x7f0c000b;
        public static final int address_city_hint = 0x7f0c000c;
        public static final int address_commit_failed = 0x7f0c000d;
        public static final int address_commit_succeed = 0x7f0c000e;
        public static final int address_default = 0x7f0c000f;
        public static final int address_delete_failed = 0x7f0c0010;
        public static final int address_delete_succeed = 0x7f0c0011;
        public static final int address_detail = 0x7f0c0012;
        public static final int address_detail_hint = 0x7f0c0013;
        public static final int address_error_address = 0x7f0c0014;
        public static final int address_error_city = 0x7f0c0015;
        public static final int address_error_name = 0x7f0c0016;
        public static final int address_error_phone = 0x7f0c0017;
        public static final int address_error_zip = 0x7f0c0018;
        public static final int address_modify = 0x7f0c0019;
        public static final int address_modify_failed = 0x7f0c001a;
        public static final int address_modify_succeed = 0x7f0c001b;
        public static final int address_most_1 = 0x7f0c001c;
        public static final int address_most_2 = 0x7f0c001d;
        public static final int address_most_3 = 0x7f0c001e;
        public static final int address_name = 0x7f0c001f;
        public static final int address_name_hint = 0x7f0c0020;
        public static final int address_none = 0x7f0c0021;
        public static final int address_phone = 0x7f0c0022;
        public static final int address_phone_hint = 0x7f0c0023;
        public static final int address_set_default = 0x7f0c0024;
        public static final int address_zip = 0x7f0c0025;
        public static final int address_zip_hint = 0x7f0c0026;
        public static final int answer_commit = 0x7f0c0027;
        public static final int answer_done = 0x7f0c0028;
        public static final int answer_reward = 0x7f0c0029;
        public static final int app_installed = 0x7f0c002a;
        public static final int app_name = 0x7f0c002b;
        public static final int award_getmoney_success = 0x7f0c002c;
        public static final int award_money = 0x7f0c002d;
        public static final int back_for_exit = 0x7f0c002e;
        public static final int balance = 0x7f0c002f;
        public static final int bind_phone_failed = 0x7f0c0030;
        public static final int bind_phone_succeed = 0x7f0c0031;
        public static final int bingphone_btn = 0x7f0c0032;
        public static final int bingphone_content_txt = 0x7f0c0033;
        public static final int cancel = 0x7f0c0034;
        public static final int commit = 0x7f0c0035;
        public static final int copy = 0x7f0c0036;
        public static final int copy_card_password = 0x7f0c0037;
        public static final int copy_failed = 0x7f0c0038;
        public static final int copy_succeed = 0x7f0c0039;
        public static final int deal_detail = 0x7f0c003a;
        public static final int diamond = 0x7f0c003b;
        public static final int doing = 0x7f0c003c;
        public static final int domob_task = 0x7f0c003d;
        public static final int download = 0x7f0c003e;
        public static final int download_delete_hint = 0x7f0c003f;
        public static final int download_downloading = 0x7f0c0040;
        public static final int download_downloading_title = 0x7f0c0041;
        public static final int download_enter = 0x7f0c0042;
        public static final int download_failure = 0x7f0c0043;
        public static final int download_install = 0x7f0c0044;
        public static final int download_installed = 0x7f0c0045;
        public static final int download_manager = 0x7f0c0046;
        public static final int download_need_more_space = 0x7f0c0047;
        public static final int download_none = 0x7f0c0048;
        public static final int download_pause = 0x7f0c0049;
        public static final int download_restarting = 0x7f0c004a;
        public static final int download_run = 0x7f0c004b;
        public static final int download_start = 0x7f0c004c;
        public static final int download_start_hint = 0x7f0c004d;
        public static final int download_task = 0x7f0c004e;
        public static final int download_updating = 0x7f0c004f;
        public static final int download_url_empty = 0x7f0c0050;
        public static final int download_wifi_confirm = 0x7f0c0051;
        public static final int email = 0x7f0c0052;
        public static final int error_net = 0x7f0c0053;
        public static final int error_notnet = 0x7f0c0054;
        public static final int error_protocol = 0x7f0c0055;
        public static final int error_unlogin = 0x7f0c0056;
        public static final int error_updateinfo = 0x7f0c0057;
        public static final int exchange_active_time = 0x7f0c0058;
        public static final int exchange_add_address = 0x7f0c0059;
        public static final int exchange_atone = 0x7f0c005a;
        public static final int exchange_copy = 0x7f0c005b;
        public static final int exchange_copy_fail = 0x7f0c005c;
        public static final int exchange_copy_success = 0x7f0c005d;
        public static final int exchange_cost_num = 0x7f0c005e;
        public static final int exchange_day_exchange = 0x7f0c005f;
        public static final int exchange_failed = 0x7f0c0060;
        public static final int exchange_gift_add_fail = 0x7f0c0061;
        public static final int exchange_gift_num_fail = 0x7f0c0062;
        public static final int exchange_gohome = 0x7f0c0063;
        public static final int exchange_insufficient = 0x7f0c0064;
        public static final int exchange_insufficient_alert = 0x7f0c0065;
        public static final int exchange_makemomey = 0x7f0c0066;
        public static final int exchange_need_bind = 0x7f0c0067;
        public static final int exchange_need_bind_info = 0x7f0c0068;
        public static final int exchange_need_cost = 0x7f0c0069;
        public static final int exchange_note = 0x7f0c006a;
        public static final int exchange_num_empty = 0x7f0c006b;
        public static final int exchange_numbered = 0x7f0c006c;
        public static final int exchange_phone = 0x7f0c006d;
        public static final int exchange_phone_confirm = 0x7f0c006e;
        public static final int exchange_phone_memo = 0x7f0c006f;
        public static final int exchange_phone_needinfo = 0x7f0c0070;
        public static final int exchange_phone_success = 0x7f0c0071;
        public static final int exchange_qq = 0x7f0c0072;
        public static final int exchange_qq_confirm = 0x7f0c0073;
        public static final int exchange_qq_memo = 0x7f0c0074;
        public static final int exchange_qq_needinfo = 0x7f0c0075;
        public static final int exchange_qq_success = 0x7f0c0076;
        public static final int exchange_review = 0x7f0c0077;
        public static final int exchange_success = 0x7f0c0078;
        public static final int exchange_time = 0x7f0c0079;
        public static final int exchange_user_residue = 0x7f0c007a;
        public static final int exit = 0x7f0c007b;
        public static final int exp_date = 0x7f0c007c;
        public static final int feedback_commit_failed = 0x7f0c007d;
        public static final int feedback_commit_succeed = 0x7f0c007e;
        public static final int feedback_information_hint = 0x7f0c007f;
        public static final int feedback_message_hint = 0x7f0c0080;
        public static final int feedback_message_too_long = 0x7f0c0081;
        public static final int gallery = 0x7f0c0082;
        public static final int game_calculate_unit = 0x7f0c0083;
        public static final int game_people = 0x7f0c0084;
        public static final int game_wan_unit = 0x7f0c0085;
        public static final int guess = 0x7f0c0086;
        public static final int guess_complete = 0x7f0c0087;
        public static final int guess_reward = 0x7f0c0088;
        public static final int guess_rule = 0x7f0c0089;
        public static final int guess_rule_detail = 0x7f0c008a;
        public static final int home_day_momey = 0x7f0c008b;
        public static final int home_growup = 0x7f0c008c;
        public static final int home_guess_complete = 0x7f0c008d;
        public static final int home_guess_title = 0x7f0c008e;
        public static final int home_head_domob = 0x7f0c008f;
        public static final int home_head_midi = 0x7f0c0090;
        public static final int home_head_umi = 0x7f0c0091;
        public static final int home_invite = 0x7f0c0092;
        public static final int home_recommend_down = 0x7f0c0093;
        public static final int home_recommend_drill = 0x7f0c0094;
        public static final int home_recommend_size = 0x7f0c0095;
        public static final int home_sign = 0x7f0c0096;
        public static final int home_task_list_title = 0x7f0c0097;
        public static final int home_total_momey = 0x7f0c0098;
        public static final int home_user_balance = 0x7f0c0099;
        public static final int image_choose = 0x7f0c009a;
        public static final int input_code_null_tip = 0x7f0c009b;
        public static final int input_feedback_message = 0x7f0c009c;
        public static final int input_password_error_tip = 0x7f0c009d;
        public static final int input_password_exceed_tip = 0x7f0c009e;
        public static final int input_password_lack_tip = 0x7f0c009f;
        public static final int input_password_null_tip = 0x7f0c00a0;
        public static final int input_phone_exit_tip = 0x7f0c00a1;
        public static final int input_phone_format_tip = 0x7f0c00a2;
        public static final int input_phone_null_tip = 0x7f0c00a3;
        public static final int input_phone_number_hint = 0x7f0c00a4;
        public static final int input_phone_size_tip = 0x7f0c00a5;
        public static final int input_successed_tip = 0x7f0c00a6;
        public static final int listview_footer_hint_normal = 0x7f0c00a7;
        public static final int listview_footer_hint_normal_reverse = 0x7f0c00a8;
        public static final int listview_footer_hint_ready = 0x7f0c00a9;
        public static final int listview_header_hint_loading = 0x7f0c00aa;
        public static final int listview_header_hint_normal = 0x7f0c00ab;
        public static final int listview_header_hint_normal_reverse = 0x7f0c00ac;
        public static final int listview_header_hint_ready = 0x7f0c00ad;
        public static final int listview_header_hint_ready_reverse = 0x7f0c00ae;
        public static final int listview_header_last_time = 0x7f0c00af;
        public static final int listview_load_done = 0x7f0c00b0;
        public static final int listview_load_fail = 0x7f0c00b1;
        public static final int load_data = 0x7f0c00b2;
        public static final int load_empty_nodata = 0x7f0c00b3;
        public static final int load_failed = 0x7f0c00b4;
        public static final int load_network_error = 0x7f0c00b5;
        public static final int load_search_nodata = 0x7f0c00b6;
        public static final int loading = 0x7f0c00b7;
        public static final int loadview_nofound = 0x7f0c00b8;
        public static final int loadview_nonetwork = 0x7f0c00b9;
        public static final int login = 0x7f0c00ba;
        public static final int logout = 0x7f0c00bb;
        public static final int message_banned = 0x7f0c00bc;
        public static final int message_delete = 0x7f0c00bd;
        public static final int message_delete_failed = 0x7f0c00be;
        public static final int message_delete_success = 0x7f0c00bf;
        public static final int message_empty = 0x7f0c00c0;
        public static final int message_mark_as_read = 0x7f0c00c1;
        public static final int midi_task = 0x7f0c00c2;
        public static final int more = 0x7f0c00c3;
        public static final int more_task = 0x7f0c00c4;
        public static final int msn = 0x7f0c00c5;
        public static final int multiple_choice = 0x7f0c00c6;
        public static final int need_login = 0x7f0c00c7;
        public static final int no = 0x7f0c00c8;
        public static final int no_sim_domob = 0x7f0c00c9;
        public static final int no_sim_midi = 0x7f0c00ca;
        public static final int no_sim_umi = 0x7f0c00cb;
        public static final int no_task = 0x7f0c00cc;
        public static final int obtion_again = 0x7f0c00cd;
        public static final int obtion_validate_number = 0x7f0c00ce;
        public static final int ok = 0x7f0c00cf;
        public static final int percentage = 0x7f0c00d0;
        public static final int personal_about = 0x7f0c00d1;
        public static final int personal_address = 0x7f0c00d2;
        public static final int personal_bind_now = 0x7f0c00d3;
        public static final int personal_cannt_account = 0x7f0c00d4;
        public static final int personal_cannt_address = 0x7f0c00d5;
        public static final int personal_cannt_bind = 0x7f0c00d6;
        public static final int personal_cash_log = 0x7f0c00d7;
        public static final int personal_download = 0x7f0c00d8;
        public static final int personal_empty_cash_log = 0x7f0c00d9;
        public static final int personal_empty_money_detail = 0x7f0c00da;
        public static final int personal_feedback = 0x7f0c00db;
        public static final int personal_fill_address = 0x7f0c00dc;
        public static final int personal_message = 0x7f0c00dd;
        public static final int personal_modify_password = 0x7f0c00de;
        public static final int personal_money_detail = 0x7f0c00df;
        public static final int personal_more = 0x7f0c00e0;
        public static final int personal_phone = 0x7f0c00e1;
        public static final int personal_phone_bind = 0x7f0c00e2;
        public static final int personal_remain = 0x7f0c00e3;
        public static final int personal_today = 0x7f0c00e4;
        public static final int personal_total = 0x7f0c00e5;
        public static final int personal_uid = 0x7f0c00e6;
        public static final int personal_update = 0x7f0c00e7;
        public static final int personal_wifi = 0x7f0c00e8;
        public static final int popup_cancel = 0x7f0c00e9;
        public static final int popup_copy_success = 0x7f0c00ea;
        public static final int popup_copy_url = 0x7f0c00eb;
        public static final int press_back_again_for_exit = 0x7f0c00ec;
        public static final int ptr_last_updated = 0x7f0c00ed;
        public static final int ptr_loading = 0x7f0c00ee;
        public static final int ptr_pull_to_refresh = 0x7f0c00ef;
        public static final int ptr_release_to_refresh = 0x7f0c00f0;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0c00f1;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0c00f2;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f0c00f3;
        public static final int pull_to_refresh_pull_label = 0x7f0c00f4;
        public static final int pull_to_refresh_refreshing_label = 0x7f0c00f5;
        public static final int pull_to_refresh_release_label = 0x7f0c00f6;
        public static final int qq = 0x7f0c00f7;
        public static final int question = 0x7f0c00f8;
        public static final int question_number = 0x7f0c00f9;
        public static final int recommand_task = 0x7f0c00fa;
        public static final int resume_guess = 0x7f0c00fb;
        public static final int retry = 0x7f0c00fc;
        public static final int right_answer = 0x7f0c00fd;
        public static final int save = 0x7f0c00fe;
        public static final int save_to_sdcard_failed = 0x7f0c00ff;
        public static final int save_to_sdcard_success = 0x7f0c0100;
        public static final int send_img_file_not_exist = 0x7f0c0101;
        public static final int share_choose = 0x7f0c0102;
        public static final int share_email = 0x7f0c0103;
        public static final int share_failed = 0x7f0c0104;
        public static final int share_mms = 0x7f0c0105;
        public static final int share_noinstall_qq = 0x7f0c0106;
        public static final int share_noinstall_weibo = 0x7f0c0107;
        public static final int share_noinstall_wxapp = 0x7f0c0108;
        public static final int share_nosupport_wxscenetimeline = 0x7f0c0109;
        public static final int share_qq = 0x7f0c010a;
        public static final int share_qzone = 0x7f0c010b;
        public static final int share_subject = 0x7f0c010c;
        public static final int share_text_content = 0x7f0c010d;
        public static final int share_text_title = 0x7f0c010e;
        public static final int share_wechat = 0x7f0c010f;
        public static final int share_wechatmoments = 0x7f0c0110;
        public static final int share_weibo = 0x7f0c0111;
        public static final int single_choice = 0x7f0c0112;
        public static final int special_slash = 0x7f0c0113;
        public static final int special_striping = 0x7f0c0114;
        public static final int start_guess_now = 0x7f0c0115;
        public static final int step_progress = 0x7f0c0116;
        public static final int take_photo = 0x7f0c0117;
        public static final int text_appver = 0x7f0c0118;
        public static final int text_award_memo1 = 0x7f0c0119;
        public static final int text_award_money = 0x7f0c011a;
        public static final int text_error_loading = 0x7f0c011b;
        public static final int text_exchange_over = 0x7f0c011c;
        public static final int text_force_install_update = 0x7f0c011d;
        public static final int text_get_now = 0x7f0c011e;
        public static final int text_i_get = 0x7f0c011f;
        public static final int text_install_update_confirm = 0x7f0c0120;
        public static final int text_installnow = 0x7f0c0121;
        public static final int text_invite_child_money = 0x7f0c0122;
        public static final int text_invite_child_num = 0x7f0c0123;
        public static final int text_invite_code_title = 0x7f0c0124;
        public static final int text_invite_do = 0x7f0c0125;
        public static final int text_invite_grandchild_money = 0x7f0c0126;
        public static final int text_invite_grandchild_num = 0x7f0c0127;
        public static final int text_invite_memo = 0x7f0c0128;
        public static final int text_invite_money = 0x7f0c0129;
        public static final int text_invite_num = 0x7f0c012a;
        public static final int text_invite_scan2download = 0x7f0c012b;
        public static final int text_makeup_info_no_phone_memo = 0x7f0c012c;
        public static final int text_makeup_info_with_phone_memo = 0x7f0c012d;
        public static final int text_memo_forceupdate = 0x7f0c012e;
        public static final int text_memo_update = 0x7f0c012f;
        public static final int text_memo_validate = 0x7f0c0130;
        public static final int text_mytask_go = 0x7f0c0131;
        public static final int text_mytask_none = 0x7f0c0132;
        public static final int text_mytask_step1 = 0x7f0c0133;
        public static final int text_mytask_step2 = 0x7f0c0134;
        public static final int text_mytask_step3 = 0x7f0c0135;
        public static final int text_mytask_step4 = 0x7f0c0136;
        public static final int text_mytask_step5 = 0x7f0c0137;
        public static final int text_mytask_step_title = 0x7f0c0138;
        public static final int text_need_validate = 0x7f0c0139;
        public static final int text_newupdate = 0x7f0c013a;
        public static final int text_nodevice_content = 0x7f0c013b;
        public static final int text_nodevice_title = 0x7f0c013c;
        public static final int text_noupdate = 0x7f0c013d;
        public static final int text_plz_confirm = 0x7f0c013e;
        public static final int text_plz_enter_validate = 0x7f0c013f;
        public static final int text_signin_dobonus = 0x7f0c0140;
        public static final int text_signin_dosignin = 0x7f0c0141;
        public static final int text_signin_memo = 0x7f0c0142;
        public static final int text_signin_signined = 0x7f0c0143;
        public static final int text_signin_step1_1 = 0x7f0c0144;
        public static final int text_signin_step1_2 = 0x7f0c0145;
        public static final int text_signin_step2_1 = 0x7f0c0146;
        public static final int text_signin_step2_2 = 0x7f0c0147;
        public static final int text_signin_step3_1 = 0x7f0c0148;
        public static final int text_signin_step3_2 = 0x7f0c0149;
        public static final int text_signin_step4_1 = 0x7f0c014a;
        public static final int text_signin_step4_2 = 0x7f0c014b;
        public static final int text_signin_title1 = 0x7f0c014c;
        public static final int text_signin_title2 = 0x7f0c014d;
        public static final int text_task_activity_attend = 0x7f0c014e;
        public static final int text_task_activity_attended = 0x7f0c014f;
        public static final int text_task_activity_commit = 0x7f0c0150;
        public static final int text_task_activity_title_desc = 0x7f0c0151;
        public static final int text_task_activityed = 0x7f0c0152;
        public static final int text_task_attention = 0x7f0c0153;
        public static final int text_task_attention_list1 = 0x7f0c0154;
        public static final int text_task_commit = 0x7f0c0155;
        public static final int text_task_commit_endtime = 0x7f0c0156;
        public static final int text_task_commit_error_empty = 0x7f0c0157;
        public static final int text_task_commit_error_image = 0x7f0c0158;
        public static final int text_task_commit_error_length = 0x7f0c0159;
        public static final int text_task_commit_hint1 = 0x7f0c015a;
        public static final int text_task_commit_hint2 = 0x7f0c015b;
        public static final int text_task_commit_hint3 = 0x7f0c015c;
        public static final int text_task_commit_hint4 = 0x7f0c015d;
        public static final int text_task_commit_hint5 = 0x7f0c015e;
        public static final int text_task_commit_label1 = 0x7f0c015f;
        public static final int text_task_commit_label2 = 0x7f0c0160;
        public static final int text_task_commit_label3 = 0x7f0c0161;
        public static final int text_task_commit_label4 = 0x7f0c0162;
        public static final int text_task_commit_memo = 0x7f0c0163;
        public static final int text_task_commit_starttime = 0x7f0c0164;
        public static final int text_task_commit_title1 = 0x7f0c0165;
        public static final int text_task_commit_title2 = 0x7f0c0166;
        public static final int text_task_daemon_exit = 0x7f0c0167;
        public static final int text_task_daemon_failure = 0x7f0c0168;
        public static final int text_task_daemon_running = 0x7f0c0169;
        public static final int text_task_detail_title = 0x7f0c016a;
        public static final int text_task_downloaded = 0x7f0c016b;
        public static final int text_task_error_fail = 0x7f0c016c;
        public static final int text_task_money = 0x7f0c016d;
        public static final int text_task_status_attend = 0x7f0c016e;
        public static final int text_task_status_auditing = 0x7f0c016f;
        public static final int text_task_status_commit = 0x7f0c0170;
        public static final int text_task_status_commit_success = 0x7f0c0171;
        public static final int text_task_status_download = 0x7f0c0172;
        public static final int text_task_status_finish = 0x7f0c0173;
        public static final int text_task_status_start = 0x7f0c0174;
        public static final int text_task_step_finished = 0x7f0c0175;
        public static final int text_task_step_money = 0x7f0c0176;
        public static final int text_task_step_unfinish = 0x7f0c0177;
        public static final int text_title_update_content = 0x7f0c0178;
        public static final int text_title_update_size = 0x7f0c0179;
        public static final int text_title_update_vername = 0x7f0c017a;
        public static final int text_updatelater = 0x7f0c017b;
        public static final int text_updatenow = 0x7f0c017c;
        public static final int text_validate_fail = 0x7f0c017d;
        public static final int text_validate_refresh = 0x7f0c017e;
        public static final int text_validate_refresh_failure = 0x7f0c017f;
        public static final int title_about = 0x7f0c0180;
        public static final int title_award = 0x7f0c0181;
        public static final int title_award_growup = 0x7f0c0182;
        public static final int title_award_invite = 0x7f0c0183;
        public static final int title_award_task = 0x7f0c0184;
        public static final int title_ecard = 0x7f0c0185;
        public static final int title_exchange = 0x7f0c0186;
        public static final int title_exchange_qq = 0x7f0c0187;
        public static final int title_exchange_recommend = 0x7f0c0188;
        public static final int title_exchange_telephone = 0x7f0c0189;
        public static final int title_faq = 0x7f0c018a;
        public static final int title_find_password = 0x7f0c018b;
        public static final int title_giftlist = 0x7f0c018c;
        public static final int title_home = 0x7f0c018d;
        public static final int title_invite = 0x7f0c018e;
        public static final int title_makeup_info = 0x7f0c018f;
        public static final int title_modify_password = 0x7f0c0190;
        public static final int title_setting = 0x7f0c0191;
        public static final int title_signin = 0x7f0c0192;
        public static final int title_user_login = 0x7f0c0193;
        public static final int title_user_register = 0x7f0c0194;
        public static final int toolbar_exchange = 0x7f0c0195;
        public static final int toolbar_index = 0x7f0c0196;
        public static final int toolbar_my_task = 0x7f0c0197;
        public static final int toolbar_personalcenter = 0x7f0c0198;
        public static final int toolbar_task = 0x7f0c0199;
        public static final int tryplaybox_provide = 0x7f0c019a;
        public static final int umi_task = 0x7f0c019b;
        public static final int upload_error = 0x7f0c019c;
        public static final int upload_error_exceed_size = 0x7f0c019d;
        public static final int upload_error_format = 0x7f0c019e;
        public static final int upload_error_hash = 0x7f0c019f;
        public static final int upload_error_type_quantity_limit = 0x7f0c01a0;
        public static final int upload_fail = 0x7f0c01a1;
        public static final int upload_fail_analysis = 0x7f0c01a2;
        public static final int upload_file_exceed_size = 0x7f0c01a3;
        public static final int upload_forbit_type_file = 0x7f0c01a4;
        public static final int upload_no_file = 0x7f0c01a5;
        public static final int upload_quantity_limit = 0x7f0c01a6;
        public static final int user_find_password_btn = 0x7f0c01a7;
        public static final int user_login_forget_password = 0x7f0c01a8;
        public static final int user_login_login = 0x7f0c01a9;
        public static final int user_login_password_hint = 0x7f0c01aa;
        public static final int user_login_phone_hint = 0x7f0c01ab;
        public static final int user_login_register = 0x7f0c01ac;
        public static final int user_password_current_hint = 0x7f0c01ad;
        public static final int user_password_modify_btn = 0x7f0c01ae;
        public static final int user_password_modify_success = 0x7f0c01af;
        public static final int user_register_btn = 0x7f0c01b0;
        public static final int user_register_invite_hint = 0x7f0c01b1;
        public static final int user_register_password_hint = 0x7f0c01b2;
        public static final int user_register_phone_hint = 0x7f0c01b3;
        public static final int user_register_success_tip = 0x7f0c01b4;
        public static final int user_register_verification_get = 0x7f0c01b5;
        public static final int user_register_verification_hint = 0x7f0c01b6;
        public static final int user_setpassword_success_tip = 0x7f0c01b7;
        public static final int wait_seconds = 0x7f0c01b8;
        public static final int yes = 0x7f0c01b9;
    }
    /**
     * @class layout
     * @brief 用于定义各类样式布局
     */
    public static final class layout {
        public static final int activity_about_us_layout = 0x7f030000; // About的Activity布局文件
        public static final int activity_add_modify_address_layout = 0x7f030001; // AddModifyAddresss的Activity布局文件
        public static final int activity_address_layout = 0x7f030002; // Address的Activity布局文件
        public static final int activity_address_selector_layout = 0x7f030003; // AddressSelector的Activity布局文件
        public static final int activity_award_index_layout = 0x7f030004; // AwardIndex的Activity布局文件
        public static final int activity_back_title_layout = 0x7f030005; // BackTitle的Activity布局文件
        public static final int activity_bind_phone_layout = 0x7f030006; // BindPhone的Activity布局文件
        public static final int activity_container_background_layout = 0x7f030007; // ContainerBackground的Activity布局文件
        public static final int activity_container_layout = 0x7f030008; // Container的Activity布局文件
        public static final int activity_download_manager_layout = 0x7f030009; // DownloadManager的Activity布局文件
        public static final int activity_exchange_ecard_layout = 0x7f03000a; // ExchangeECard的Activity布局文件
        public static final int activity_exchange_ecard_success_layout = 0x7f03000b; // ExchangeECardSuccess的Activity布局文件
        public static final int activity_exchange_giftinfo_layout = 0x7f03000c; // ExchangeGiftInfo的Activity布局文件
        public static final int activity_exchange_recordlist_layout = 0x7f03000d; // ExchangeRecordList的Activity布局文件
        public static final int activity_feedback_layout = 0x7f03000e; // Feedback的Activity布局文件
        public static final int activity_find_password_layout = 0x7f03000f; // FindPassword的Activity布局文件
        public static final int activity_giftinfo_layout = 0x7f030010; // GiftInfo的Activity布局文件
        public static final int activity_guess_task_detail_layout = 0x7f030011; // GuessTask的Activity布局文件
        public static final int activity_guide_layout = 0x7f030012; // Guide的Activity布局文件
        public static final int activity_invite_layout = 0x7f030013; // Invite的Activity布局文件
        public static final int activity_loading_layout = 0x7f030014; // Loading的Activity布局文件
        public static final int activity_mackup_info_no_phone_layout = 0x7f030015; // MakeUpInfoNophone的Activity布局文件
        public static final int activity_mackup_info_with_phone_layout = 0x7f030016; // MakeUpInfo的Activity布局文件
        public static final int activity_main_layout = 0x7f030017; // Main的Activity布局文件
        public static final int activity_modify_password_layout = 0x7f030018; // ModifyPassword的Activity布局文件
        public static final int activity_more_setting_layout = 0x7f030019; // MoreSetting的Activity布局文件
        public static final int activity_mytask_list_layout = 0x7f03001a; // MyTaskList的Activity布局文件
        public static final int activity_register_layout = 0x7f03001b; // Register的Activity布局文件
        public static final int activity_signin_layout = 0x7f03001c; // SignIn的Activity布局文件
        public static final int activity_task_actinfo_layout = 0x7f03001d; // TaskActInfo的Activity布局文件
        public static final int activity_task_commit_layout = 0x7f03001e; // TaskCommit的Activity布局文件
        public static final int activity_title_loading_layout = 0x7f03001f; // TitleLoading的Activity布局文件
        public static final int activity_user_login_layout = 0x7f030020; // UserLogin的Activity布局文件
        public static final int activity_user_register_layout = 0x7f030021; // UserRegister的Activity布局文件
        public static final int activity_webview_layout = 0x7f030022; // BaseWebView的Activity布局文件
        public static final int adapter_address_layout = 0x7f030023; // Address的ListView条目布局文件
        public static final int adapter_address_selector_layout = 0x7f030024; // AddressSelector的ListView条目布局文件
        public static final int adapter_cash_log_layout = 0x7f030025; // CashLog的ListView条目布局文件
        public static final int adapter_downloading_item_layout = 0x7f030026; // DownloadManager的ListView条目布局文件
        public static final int adapter_guess_task_layout = 0x7f030027; // GuessTask的ListView条目布局文件
        public static final int adapter_guide_item_layout = 0x7f030028; // Guide的ListView条目布局文件
        public static final int adapter_installed_item_layout = 0x7f030029; // DownloadManager的ListView条目布局文件
        public static final int adapter_message_layout = 0x7f03002a; // Adapters的ListView条目布局文件
        public static final int adapter_money_detail_layout = 0x7f03002b; // Adapters的ListView条目布局文件
        public static final int adapter_mytask_list_item_layout = 0x7f03002c; // MyTaskList的ListView条目布局文件
        public static final int adapter_task_detail_pic_item_layout = 0x7f03002d; // TaskActInfo的ListView条目布局文件
        public static final int adapter_task_detail_step_item_layout = 0x7f03002e; // TaskActInfo的ListView条目布局文件
        public static final int adapter_task_list_layout = 0x7f03002f; // Adapters的ListView条目布局文件
        public static final int dialog_alert = 0x7f030030; // 确定对话框布局文件
        public static final int dialog_city_picker_layout = 0x7f030031; // 地址选择对话框布局文件
        public static final int dialog_confirm = 0x7f030032; // 是否确定对话框布局文件
        public static final int dialog_forceupdate = 0x7f030033; // 强制更新对话框布局文件
        public static final int dialog_nobingphone = 0x7f030034; // 绑定手机提示对话框布局文件
        public static final int dialog_nodevice = 0x7f030035; // 手机任务提示对话框布局文件
        public static final int dialog_normalupdate = 0x7f030036; // 普通更新对话框布局文件
        public static final int dialog_result_layout = 0x7f030037; // 结果提示对话框布局文件
        public static final int dialog_select_pic = 0x7f030038; // 图片选择对话框布局文件
        public static final int dialog_share = 0x7f030039; // 分享对话框布局文件
        public static final int draglistview_controller_layout = 0x7f03003a; // DragListView的项目控制栏布局文件
        public static final int fragment_award_growup_layout = 0x7f03003b; // AwardGrowup的Fragment布局文件
        public static final int fragment_award_invite_layout = 0x7f03003c; // AwardInvite的Fragment布局文件
        public static final int fragment_award_task_layout = 0x7f03003d; // AwardTask的Fragment布局文件
        public static final int fragment_back_title_layout = 0x7f03003e; // BackTitle的Fragment布局文件
        public static final int fragment_downloading_bottom_layout = 0x7f03003f; // DownloadManager的BottomFragment布局文件
        public static final int fragment_exchange_index_layout = 0x7f030040; // ExchangeIndex的Fragment布局文件
        public static final int fragment_exchange_qq_layout = 0x7f030041; // ExchangeQQ的Fragment布局文件
        public static final int fragment_exchange_recommend_layout = 0x7f030042; // ExchangeRecommend的Fragment布局文件
        public static final int fragment_exchange_telephone_layout = 0x7f030043; // ExchangeTelephone的Fragment布局文件
        public static final int fragment_home_layout = 0x7f030044; // HomeIndex的Fragment布局文件
        public static final int fragment_more_task_layout = 0x7f030045; // MoreTask的Fragment布局文件
        public static final int fragment_personal_layout = 0x7f030046; // PersonalCenter的Fragment布局文件
        public static final int fragment_task_detail_layout = 0x7f030047; // TaskDetail的Fragment布局文件
        public static final int fragment_task_list_layout = 0x7f030048; // TaskList的Fragment布局文件
        public static final int include_address_add_commit_layout = 0x7f030049; // AddressAdd的提交布局文件
        public static final int include_address_add_layout = 0x7f03004a; // AddressAdd的主体布局文件
        public static final int include_back_title_layout = 0x7f03004b; // BackTitle的主体布局文件
        public static final int include_guess_item_layout = 0x7f03004c; // HomeIndex的猜答案功能布局文件
        public static final int include_head_item_layout = 0x7f03004d; // 首页的项目布局文件
        public static final int include_headview_layout = 0x7f03004e; // HeadView的主布局文件
        public static final int include_large_task_btn_view = 0x7f03004f; // TaskButton的大按钮子视图布局文件
        public static final int include_recommend_task_item_landscape_layout = 0x7f030050; // 新首页的项目横向布局文件
        public static final int include_recommend_task_item_layout = 0x7f030051; // 新首页的项目布局文件
        public static final int include_signin_btn_view = 0x7f030052; // SignIn的按钮子视图
        public static final int include_task_btn_view = 0x7f030053; // TaskButton的主体子视图
        public static final int include_title_index_layout = 0x7f030054; // 首页的主标题布局文件
        public static final int include_toolbar_main_layout = 0x7f030055; // 底部工具栏的主体布局文件
        public static final int include_view_pager = 0x7f030056; // ViewPager的主布局文件
        public static final int indicator_tab_layout = 0x7f030057; // IndicatorTitle的子项目布局文件
        public static final int indicator_title_text = 0x7f030058; // IndicatorTitle的子项目布局文件
        public static final int line_1_gray_interval_layout = 0x7f030059; // 1像素宽的灰色间隔线布局文件
        public static final int line_1_head_bottom_interval_layout = 0x7f03005a; // 1像素宽的头部底部间隔线布局文件
        public static final int line_1_head_top_interval_layout = 0x7f03005b; // 1像素宽的头部顶部间隔线布局文件
        public static final int line_1_interval_down_layout = 0x7f03005c; // 1像素宽的底部浅灰色间隔线布局文件
        public static final int line_1_interval_layout = 0x7f03005d; // 1像素宽的浅灰色间隔线布局文件
        public static final int list_award_item_layout = 0x7f03005e; // ExchangeIndex的列表项目布局文件
        public static final int list_container_layout = 0x7f03005f; // ListFullContainer的主体布局文件
        public static final int list_exchange_giftlist_item_layout = 0x7f030060; // ExchangeRecmmend的兑换列表布局文件
        public static final int list_exchange_giftrecord_item_layout = 0x7f030061; // 兑换记录列表布局文件
        public static final int list_home_recommend_item_layout = 0x7f030062; // HomeIndex的推荐条目布局文件
        public static final int listview_footer_layout = 0x7f030063; // ListView的页脚布局文件
        public static final int listview_header_layout = 0x7f030064; // ListView的页头布局文件
        public static final int loading_empty_layout = 0x7f030065; // Loading空列表布局文件
        public static final int loading_error_layout = 0x7f030066; // Loading错误提示布局文件
        public static final int loading_layout = 0x7f030067; // Loading的主体布局文件
        public static final int loading_load_layout = 0x7f030068; // Loading加载布局文件
        public static final int loading_message_layout = 0x7f030069; // Loading消息布局文件
        public static final int loading_no_found_layout = 0x7f03006a; // Loading页面没有找到文件布局文件
        public static final int loading_nonetwork_layout = 0x7f03006b; // Loading无网络布局文件
        public static final int notification_custom_builder = 0x7f03006c; // 定制的通知的Builder布局文件
        public static final int notification_view = 0x7f03006d; // 定制的通知布局文件
        public static final int popup_share_group_layout = 0x7f03006e; // 分享菜单的组布局文件
        public static final int popup_share_item_layout = 0x7f03006f; // 分享菜单的项目布局文件
        public static final int popup_share_layout = 0x7f030070; // 分享操作窗口的主布局文件
        public static final int pull_to_refresh_header = 0x7f030071; // 下拉刷新View的页眉布局文件
        public static final int pull_to_refresh_header_horizontal = 0x7f030072; // 下拉刷新View的水平页眉布局文件
        public static final int pull_to_refresh_header_vertical = 0x7f030073; // 下拉刷新View的垂直方向页眉布局文件
        public static final int view_answer_item_layout = 0x7f030074; // 问答的选项布局文件
        public static final int view_award = 0x7f030075; // 积分兑换界面布局文件
        public static final int view_exchange_over_range = 0x7f030076; // 兑换超出范围提示布局文件
        public static final int view_fresh_guide_makeup_no_phone = 0x7f030077; // 新用户引导无手机版本布局文件
        public static final int view_fresh_guide_makeup_with_phone = 0x7f030078; // 新用户引导手机版本布局文件
        public static final int view_gift_counter_layout = 0x7f030079; // 礼品计算器布局文件
        public static final int view_home_guess_layout = 0x7f03007a; // 首页猜测布局文件
        public static final int view_home_head_layout = 0x7f03007b; // 首页头部视图布局文件
        public static final int view_home_head_layout1 = 0x7f03007c; // 首页头部视图布局文件
        public static final int view_home_recommend_layout = 0x7f03007d; // 首页推荐布局文件
        public static final int view_image_preview = 0x7f03007e; // 图片预览布局文件
        public static final int view_image_selector = 0x7f03007f; // 多图片选择布局文件
        public static final int view_input_edit_layout = 0x7f030080; // 编辑输入框布局文件
        public static final int view_input_image_layout = 0x7f030081; // 单图片选择布局文件
        public static final int view_money_detail_header_layout = 0x7f030082; // 交易明细的头部布局文件
        public static final int view_progress_text_layout = 0x7f030083; // 主任务进度布局文件
        public static final int view_task_status_layout = 0x7f030084; // 任务状态布局文件
    }
    /**
     * @class integer
     * @brief 用于定义各类整数值
     */
    public static final class integer {
        /**
         * @brief 默认圆指示器方向
         */
        public static final int default_circle_indicator_orientation = 0x7f0b0000;
        /**
         * @brief 默认标题指示器页脚指示器风格
         */
        public static final int default_title_indicator_footer_indicator_style = 0x7f0b0001;
        /**
         * @brief 默认标题指示器线条位置
         */
        public static final int default_title_indicator_line_position = 0x7f0b0002;
        /**
         * @brief 默认下划线指示器渐隐延迟
         */
        public static final int default_underline_indicator_fade_delay = 0x7f0b0003;
        /**
         * @brief 默认下划线指示器渐隐长度
         */
        public static final int default_underline_indicator_fade_length = 0x7f0b0004;
    }
    /**
     * @class id
     * @brief 用于定义各类控件ID
     */
    public static final class id {
        public static final int about_us = 0x7f0a01a5; // 关于我们
        public static final int account_balance = 0x7f0a01a2; // 账号余额
        public static final int account_balance_prefix = 0x7f0a01a1; // 账号余额_前缀
        public static final int act_feedback = 0x7f0a00c4; // 反馈界面
        public static final int act_webview = 0x7f0a00c2; // WebView界面
        public static final int add_image = 0x7f0a019b; // 新增图片
        public static final int address = 0x7f0a0047;
        public static final int address_add = 0x7f0a0125;
        public static final int ads_banner = 0x7f0a0187;
        public static final int afterDescendants = 0x7f0a0040; // After方向后代
        public static final int all = 0x7f0a003d;
        public static final int always = 0x7f0a0029;
        public static final int alwaysScroll = 0x7f0a0006;
        public static final int animation = 0x7f0a003e;
        public static final int answer_function = 0x7f0a0088;
        public static final int answer_order = 0x7f0a0179;
        public static final int answer_result = 0x7f0a0087;
        public static final int answer_title = 0x7f0a017a;
        public static final int answers_controller = 0x7f0a0086;
        public static final int anyRtl = 0x7f0a0033; // 任一个RTL
        public static final int auto = 0x7f0a0026;
        public static final int avatar = 0x7f0a010d;
        public static final int award_button = 0x7f0a0143;
        public static final int award_mark = 0x7f0a0142;
        public static final int award_progress = 0x7f0a0145;
        public static final int award_title = 0x7f0a0144;
        public static final int beforeDescendants = 0x7f0a0041;
        public static final int blocksDescendants = 0x7f0a0042;
        public static final int both = 0x7f0a000d;
        public static final int bottom = 0x7f0a001b;
        public static final int btn_arrow = 0x7f0a006a;
        public static final int btn_attend = 0x7f0a00b0;
        public static final int btn_attended_layout = 0x7f0a00b2;
        public static final int btn_cancel = 0x7f0a016c;
        public static final int btn_commit = 0x7f0a00b1;
        public static final int btn_copy = 0x7f0a008f;
        public static final int btn_copy_url = 0x7f0a016b;
        public static final int btn_do = 0x7f0a0091;
        public static final int btn_exit = 0x7f0a00f7;
        public static final int btn_getcode = 0x7f0a0099;
        public static final int btn_go = 0x7f0a00a8;
        public static final int btn_no = 0x7f0a00f0;
        public static final int btn_ok = 0x7f0a017e;
        public static final int btn_operate_layout = 0x7f0a00af;
        public static final int btn_operation = 0x7f0a0131;
        public static final int btn_retry = 0x7f0a0094;
        public static final int btn_yes = 0x7f0a00ec;
        public static final int cancel = 0x7f0a00fe;
        public static final int cash_log = 0x7f0a0115;
        public static final int cbLoopViewPager = 0x7f0a013c;
        public static final int cb_item_tag = 0x7f0a0000;
        public static final int center = 0x7f0a0035;
        public static final int city = 0x7f0a0046;
        public static final int code = 0x7f0a0076;
        public static final int code_get = 0x7f0a0075;
        public static final int code_icon = 0x7f0a0074;
        public static final int coin = 0x7f0a00f9;
        public static final int commit = 0x7f0a0053;
        public static final int contact_information = 0x7f0a006e; // 加入联系方式
        public static final int content_dialog = 0x7f0a00eb;
        public static final int content_layout = 0x7f0a0050;
        public static final int content_view = 0x7f0a0120;
        public static final int cost_layout = 0x7f0a00d4;
        public static final int defaultPosition = 0x7f0a002c;
        public static final int default_icon = 0x7f0a00c5;
        public static final int delete = 0x7f0a0199;
        public static final int desc = 0x7f0a00cb;
        public static final int detail_cost = 0x7f0a00d5; // 详细_花费
        public static final int detail_desc = 0x7f0a00d7; // 详细_描叙
        public static final int detail_name = 0x7f0a00d6; // 详细_名字
        public static final int detail_time = 0x7f0a00d8; // 详细_时间
        public static final int disabled = 0x7f0a0007;
        public static final int district = 0x7f0a00ee;
        public static final int domob_layout = 0x7f0a010b;
        public static final int download = 0x7f0a011a;
        public static final int downloading_task_indicator = 0x7f0a0055;
        public static final int edit_input = 0x7f0a019f;
        public static final int edit_label_name = 0x7f0a019e;
        public static final int edit_red_logo = 0x7f0a019d;
        public static final int empty = 0x7f0a004c;
        public static final int empty_nodata_text = 0x7f0a0153;
        public static final int error_text = 0x7f0a0154;
        public static final int et_code = 0x7f0a0090;
        public static final int et_phone = 0x7f0a0098;
        public static final int et_pwd = 0x7f0a009a;
        public static final int et_qq = 0x7f0a0106;
        public static final int exchange_active_time = 0x7f0a0065;
        public static final int exchange_card = 0x7f0a0064;
        public static final int exchange_content_layout = 0x7f0a0067;
        public static final int exchange_copy_btn = 0x7f0a0066;
        public static final int exchange_gohome_layout = 0x7f0a0062;
        public static final int exchange_icon = 0x7f0a0063;
        public static final int faq = 0x7f0a00a5;
        public static final int feedback = 0x7f0a011b;
        public static final int feedback_message = 0x7f0a006c;
        public static final int firstStrong = 0x7f0a0034;
        public static final int fl_inner = 0x7f0a0174;
        public static final int flag = 0x7f0a00d1;
        public static final int flip = 0x7f0a0013;
        public static final int forget_password = 0x7f0a00c0;
        public static final int fragment_container = 0x7f0a0054;
        public static final int fullscreen = 0x7f0a0017;
        public static final int function = 0x7f0a00ca;
        public static final int gift_arrow = 0x7f0a0146;
        public static final int gift_atone_btn = 0x7f0a005b;
        public static final int gift_condition_1_layout = 0x7f0a005a;
        public static final int gift_condition_2_layout = 0x7f0a005c;
        public static final int gift_condition_3_layout = 0x7f0a005e;
        public static final int gift_condition_4_layout = 0x7f0a0060;
        public static final int gift_condition_layout = 0x7f0a0147;
        public static final int gift_content = 0x7f0a0057;
        public static final int gift_content_layout = 0x7f0a0148;
        public static final int gift_cost = 0x7f0a0058;
        public static final int gift_counter = 0x7f0a0069;
        public static final int gift_exchange_btn = 0x7f0a005f;
        public static final int gift_gobind_btn = 0x7f0a0061;
        public static final int gift_icon = 0x7f0a0056;
        public static final int gift_mmoney_btn = 0x7f0a005d;
        public static final int gift_operate_btn = 0x7f0a0149;
        public static final int gift_title = 0x7f0a0068;
        public static final int gift_user_residue = 0x7f0a0059;
        public static final int giftinfo_add_btn = 0x7f0a0182;
        public static final int giftinfo_layout = 0x7f0a0180;
        public static final int giftinfo_num = 0x7f0a0183;
        public static final int giftinfo_sub_btn = 0x7f0a0181;
        public static final int gone = 0x7f0a001d;
        public static final int gravity = 0x7f0a0036;
        public static final int gridview = 0x7f0a0001;
        public static final int guess_content = 0x7f0a012d;
        public static final int guess_icon = 0x7f0a012b;
        public static final int guess_item_1 = 0x7f0a0185;
        public static final int guess_item_2 = 0x7f0a0186;
        public static final int guess_title = 0x7f0a012c;
        public static final int guidePages = 0x7f0a0089;
        public static final int guide_item_imageview = 0x7f0a00cf;
        public static final int hardware = 0x7f0a002d;
        public static final int head_action_btn = 0x7f0a0128;
        public static final int head_back_btn = 0x7f0a0127;
		public static final int head_ico_action = 0x7f0a012a;
        public static final int head_item_layout_imageview = 0x7f0a012e;
        public static final int head_main_setting = 0x7f0a0135;
        public static final int head_point_imageview = 0x7f0a0130;
        public static final int head_text_action = 0x7f0a0129;
        public static final int head_title = 0x7f0a0126;
        public static final int head_viewpager = 0x7f0a012f;
        public static final int high = 0x7f0a0027;
        public static final int hint = 0x7f0a019c;
        public static final int home_faq_layout = 0x7f0a018b;
        public static final int home_growup_layout = 0x7f0a018a;
        public static final int home_guessview = 0x7f0a014b;
        public static final int home_invite_layout = 0x7f0a0189;
        public static final int home_recommendview = 0x7f0a014a;
        public static final int home_sign_layout = 0x7f0a0188;
        public static final int horizontal = 0x7f0a0020;
        public static final int icon = 0x7f0a00c7;
        public static final int icon_cat = 0x7f0a00bd;
        public static final int icon_pwd = 0x7f0a009e;
        public static final int ifContentScrolls = 0x7f0a002a;
        public static final int image = 0x7f0a015d;
        public static final int image_mask = 0x7f0a0197;
        public static final int image_preview = 0x7f0a0196;
        public static final int image_selector = 0x7f0a01a0;
        public static final int image_uploading_progress = 0x7f0a0198;
        public static final int images_container = 0x7f0a019a;
        public static final int indicator = 0x7f0a004d;
        public static final int info_content_1_layout = 0x7f0a007a;
        public static final int info_content_2_layout = 0x7f0a007b;
        public static final int inherit = 0x7f0a002f;
        public static final int insideInset = 0x7f0a0022;
        public static final int insideOverlay = 0x7f0a0023;
        public static final int invisible = 0x7f0a001e;
        public static final int invite = 0x7f0a00c1;
        public static final int item_desc = 0x7f0a00c9;
        public static final int item_more = 0x7f0a0184;
        public static final int item_name = 0x7f0a00c8;
        public static final int iv_box = 0x7f0a017c;
        public static final int iv_dot = 0x7f0a013b;
        public static final int iv_icon = 0x7f0a00b3;
        public static final int iv_pic = 0x7f0a00dc;
        public static final int iv_sharp = 0x7f0a017b;
        public static final int iv_x = 0x7f0a0107;
        public static final int left = 0x7f0a0015;
        public static final int lineIndicator = 0x7f0a013f;
        public static final int line_bottom = 0x7f0a0141;
        public static final int line_top = 0x7f0a0140;
        public static final int list_container = 0x7f0a004b;
        public static final int listview = 0x7f0a0104;
        public static final int listview_footer_content = 0x7f0a014c;
        public static final int listview_header_body = 0x7f0a0151;
        public static final int listview_header_content = 0x7f0a014f;
        public static final int listview_header_loading = 0x7f0a0150;
        public static final int listview_layout = 0x7f0a006b;
        public static final int ll_guide = 0x7f0a017f;
        public static final int ll_info = 0x7f0a00f1;
        public static final int ll_list = 0x7f0a0108;
        public static final int ll_memo = 0x7f0a017d;
        public static final int ll_piclist = 0x7f0a00b9;
        public static final int ll_signnum_top = 0x7f0a00a9;
        public static final int loPageTurningPoint = 0x7f0a013d;
        public static final int load_layout_empty = 0x7f0a0157;
        public static final int load_layout_load = 0x7f0a0156;
        public static final int load_layout_no_found = 0x7f0a0159;
        public static final int load_layout_nonetwork = 0x7f0a0155;
        public static final int load_message_layout = 0x7f0a0158;
        public static final int loading = 0x7f0a00bc;
        public static final int loading_bottom_layout = 0x7f0a0093;
        public static final int loading_footer_icon = 0x7f0a014d;
        public static final int loading_footer_text = 0x7f0a014e;
        public static final int loading_icon_layout = 0x7f0a0096;
        public static final int loading_img = 0x7f0a015a;
        public static final int loading_text = 0x7f0a015b;
        public static final int loading_text_layout = 0x7f0a0152;
        public static final int loading_view = 0x7f0a0103;
        public static final int message_text = 0x7f0a015c;
        public static final int locale = 0x7f0a0030;
        public static final int login = 0x7f0a00bf;
        public static final int login_text = 0x7f0a0111;
        public static final int logout = 0x7f0a00a6;
        public static final int low = 0x7f0a0028;
        public static final int ltr = 0x7f0a0031;
        public static final int main_bottom_layout = 0x7f0a009f;
        public static final int main_viewpager = 0x7f0a00a0;
        public static final int manualOnly = 0x7f0a000e;
        public static final int margin = 0x7f0a0018;
        public static final int message = 0x7f0a0117;
        public static final int message_indicator = 0x7f0a0118;
        public static final int message_time = 0x7f0a00d3;
        public static final int message_title = 0x7f0a00d2;
        public static final int midi_layout = 0x7f0a010c;
        public static final int modify_password = 0x7f0a011c;
        public static final int money_detail = 0x7f0a0116;
        public static final int more = 0x7f0a011f;
        public static final int multipleChoice = 0x7f0a0009;
        public static final int multipleChoiceModal = 0x7f0a000a;
        public static final int mytask_btn_layout = 0x7f0a00d9;
        public static final int name = 0x7f0a0044;
        public static final int name_and_version = 0x7f0a0043;
        public static final int never = 0x7f0a002b;
        public static final int no = 0x7f0a003b;
        public static final int none = 0x7f0a000b;
        public static final int normal = 0x7f0a0008;
        public static final int notification_icon = 0x7f0a015e;
        public static final int notification_large_icon = 0x7f0a0162;
        public static final int notification_small_icon = 0x7f0a0163;
        public static final int notification_text = 0x7f0a0160;
        public static final int notification_time = 0x7f0a0161;
        public static final int notification_title = 0x7f0a015f;
        public static final int obtion = 0x7f0a0052;
        public static final int ok = 0x7f0a00ef;
        public static final int old_password = 0x7f0a00a3;
        public static final int old_password_icon = 0x7f0a00a1;
        public static final int old_password_x = 0x7f0a00a2;
        public static final int outsideInset = 0x7f0a0024;
        public static final int outsideOverlay = 0x7f0a0025;
        public static final int pager = 0x7f0a004e;
        public static final int password = 0x7f0a0079;
        public static final int password_icon = 0x7f0a0077;
        public static final int password_layout = 0x7f0a009d;
        public static final int password_x = 0x7f0a0078;
        public static final int pb_forceupdate = 0x7f0a00f5;
        public static final int pb_loading = 0x7f0a0095;
        public static final int personal_fill_address = 0x7f0a0119;
        public static final int phone = 0x7f0a0045;
        public static final int phone_icon = 0x7f0a0072;
        public static final int phone_layout = 0x7f0a009b;
        public static final int phone_number = 0x7f0a010f;
        public static final int phone_x = 0x7f0a0073;
        public static final int popup_icon = 0x7f0a0168;
        public static final int popup_item_1 = 0x7f0a0164;
        public static final int popup_item_2 = 0x7f0a0165;
        public static final int popup_item_3 = 0x7f0a0166;
        public static final int popup_item_4 = 0x7f0a0167;
        public static final int popup_title = 0x7f0a0169;
        public static final int progress_bar = 0x7f0a00cc;
        public static final int progress_text = 0x7f0a00cd;
        public static final int progress_view = 0x7f0a01a3;
        public static final int progressbar_layout = 0x7f0a00c3;
        public static final int province = 0x7f0a00ed;
        public static final int ptr_id_arrow = 0x7f0a0172;
        public static final int ptr_id_header = 0x7f0a016e;
        public static final int ptr_id_header_container = 0x7f0a016d;
        public static final int ptr_id_last_updated = 0x7f0a0171;
        public static final int ptr_id_spinner = 0x7f0a0173;
        public static final int ptr_id_text = 0x7f0a0170;
        public static final int ptr_id_textwrapper = 0x7f0a016f;
        public static final int pullDownFromTop = 0x7f0a000f;
        public static final int pullFromEnd = 0x7f0a0010;
        public static final int pullFromStart = 0x7f0a0011;
        public static final int pullUpFromBottom = 0x7f0a0012;
        public static final int pull_to_refresh_image = 0x7f0a0175;
        public static final int pull_to_refresh_progress = 0x7f0a0176;
        public static final int pull_to_refresh_sub_text = 0x7f0a0178;
        public static final int pull_to_refresh_text = 0x7f0a0177;
        public static final int recommend_down = 0x7f0a0133;
        public static final int recommend_drill = 0x7f0a0132;
        public static final int recommend_icon = 0x7f0a007d;
        public static final int recommend_item_1 = 0x7f0a0190;
        public static final int recommend_item_2 = 0x7f0a0191;
        public static final int recommend_item_3 = 0x7f0a0192;
        public static final int recommend_item_4 = 0x7f0a0193;
        public static final int recommend_item_5 = 0x7f0a0194;
        public static final int recommend_item_6 = 0x7f0a0195;
        public static final int recommend_size = 0x7f0a0134;
        public static final int recommend_title_layout = 0x7f0a018f;
        public static final int register = 0x7f0a00be;
        public static final int remain = 0x7f0a0112;
        public static final int result_diamond = 0x7f0a00fa;
        public static final int right = 0x7f0a0016;
        public static final int rl_doing = 0x7f0a00e2;
        public static final int rl_fininshed = 0x7f0a00dd;
        public static final int rl_icon = 0x7f0a00de;
        public static final int rl_todo = 0x7f0a00e3;
        public static final int root = 0x7f0a00f8;
        public static final int root_layout = 0x7f0a0105;
        public static final int rotate = 0x7f0a0014;
        public static final int rtl = 0x7f0a0032;
        public static final int run = 0x7f0a00d0;
        public static final int save = 0x7f0a004a;
        public static final int scrapped_view = 0x7f0a0002;
        public static final int scrolling = 0x7f0a003f;
        public static final int scrollview = 0x7f0a0003;
        public static final int select_from_gallery = 0x7f0a00fd;
        public static final int selected = 0x7f0a00c6;
        public static final int selected_view = 0x7f0a0004;
        public static final int set_default = 0x7f0a0049;
        public static final int share_moments_layout = 0x7f0a0100;
        public static final int share_qq_layout = 0x7f0a0102;
        public static final int share_wechat_layout = 0x7f0a00ff;
        public static final int share_weibo_layout = 0x7f0a0101;
        public static final int singleChoice = 0x7f0a000c;
        public static final int software = 0x7f0a002e;
        public static final int step_icon = 0x7f0a0083;
        public static final int step_progress = 0x7f0a0084;
        public static final int step_title = 0x7f0a0085;
        public static final int steps_number = 0x7f0a007f;
        public static final int sv_main = 0x7f0a0097;
        public static final int tab_title_layout = 0x7f0a013e;
        public static final int take_photo = 0x7f0a00fc;
        public static final int task_attr_layout = 0x7f0a00bb;
        public static final int task_done_number = 0x7f0a00ce;
        public static final int task_download_layout = 0x7f0a00e4;
        public static final int task_downloaded = 0x7f0a00e9;
        public static final int task_function = 0x7f0a0081;
        public static final int task_info_layout = 0x7f0a007c;
        public static final int task_money = 0x7f0a00e8;
        public static final int task_money_layout = 0x7f0a00b5;
        public static final int task_name = 0x7f0a007e;
        public static final int task_reward = 0x7f0a0080;
        public static final int task_size = 0x7f0a00ea;
        public static final int task_status_icon = 0x7f0a00e5;
        public static final int task_status_txt = 0x7f0a01a4;
        public static final int task_status_type = 0x7f0a00e6;
        public static final int task_step_layout = 0x7f0a0082;
        public static final int task_title = 0x7f0a00e7;
        public static final int textEnd = 0x7f0a0037;
        public static final int textStart = 0x7f0a0038;
        public static final int title_layout = 0x7f0a004f;
        public static final int today = 0x7f0a0113;
        public static final int toolbar_cash_btn = 0x7f0a0139;
        public static final int toolbar_home_btn = 0x7f0a0137;
        public static final int toolbar_mission_btn = 0x7f0a0138;
        public static final int toolbar_personal_btn = 0x7f0a013a;
        public static final int toolbar_rgp = 0x7f0a0136;
        public static final int top = 0x7f0a001c;
        public static final int total = 0x7f0a0114;
        public static final int triangle = 0x7f0a0019;
        public static final int tv_app_info = 0x7f0a00f4;
        public static final int tv_app_size = 0x7f0a00f3;
        public static final int tv_app_vername = 0x7f0a00f2;
        public static final int tv_attention_list1 = 0x7f0a0124;
        public static final int tv_child_earn_money = 0x7f0a008b;
        public static final int tv_child_num = 0x7f0a008a;
        public static final int tv_code_title = 0x7f0a008e;
        public static final int tv_cost = 0x7f0a0109;
        public static final int tv_curValue = 0x7f0a00f6;
        public static final int tv_desc = 0x7f0a00b8;
        public static final int tv_download = 0x7f0a0121;
        public static final int tv_endtime = 0x7f0a00b7;
        public static final int tv_grandchild_earn_money = 0x7f0a008d;
        public static final int tv_grandchild_num = 0x7f0a008c;
        public static final int tv_invite_memo = 0x7f0a0092;
        public static final int tv_memo = 0x7f0a00ad;
        public static final int tv_money = 0x7f0a00b6;
        public static final int tv_numtitle = 0x7f0a00aa;
        public static final int tv_phone = 0x7f0a009c;
        public static final int tv_signnum = 0x7f0a00ab;
        public static final int tv_size = 0x7f0a0122;
        public static final int tv_starttime = 0x7f0a00ba;
        public static final int tv_step = 0x7f0a00db;
        public static final int tv_step_info = 0x7f0a00e0;
        public static final int tv_step_num = 0x7f0a00df;
        public static final int tv_title = 0x7f0a00b4;
        public static final int tv_userResidue = 0x7f0a010a;
        public static final int type_1 = 0x7f0a006d;
        public static final int type_2 = 0x7f0a0070;
        public static final int type_3 = 0x7f0a0071;
        public static final int types_layout = 0x7f0a006f;
        public static final int uid = 0x7f0a0110;
        public static final int underline = 0x7f0a001a;
        public static final int user_day_money = 0x7f0a018d;
        public static final int user_info_layout = 0x7f0a010e;
        public static final int user_money = 0x7f0a018c;
        public static final int user_total_money = 0x7f0a018e;
        public static final int validate = 0x7f0a0051;
        public static final int version_update = 0x7f0a00a4;
        public static final int vertical = 0x7f0a0021;
        public static final int viewEnd = 0x7f0a0039;
        public static final int viewStart = 0x7f0a003a;
        public static final int view_btn = 0x7f0a00ac;
        public static final int view_empty = 0x7f0a00a7;
        public static final int view_largeBtn = 0x7f0a00ae;
        public static final int view_line = 0x7f0a00e1;
        public static final int view_smallBtn = 0x7f0a00da;
        public static final int view_steplist = 0x7f0a0123;
        public static final int viewflow = 0x7f0a016a;
        public static final int visible = 0x7f0a001f;
        public static final int webview = 0x7f0a0005;
        public static final int wifi_only = 0x7f0a011d;
        public static final int wifi_switch = 0x7f0a011e;
        public static final int wrong = 0x7f0a00fb;
        public static final int yes = 0x7f0a003c;
        public static final int zip_code = 0x7f0a0048;
    }
    /**
     * @class drawable
     * @brief 用于定义各类图片图标
     */
    public static final class drawable {
        public static final int act_guide1 = 0x7f020000; // 引导图之一
        public static final int act_guide2 = 0x7f020001; // 引导图之二
        public static final int act_guide3 = 0x7f020002; // 引导图之三
        public static final int act_loading_icon = 0x7f020003; // 加载图标
        public static final int act_loading_txt = 0x7f020004; // 加载文字
        public static final int award_box = 0x7f020005; // 奖品盒子
        public static final int award_sharp = 0x7f020006; // 奖品形状
        public static final int bg_content = 0x7f020007; // 内容背景
        public static final int bg_guide_arrow_3 = 0x7f020008; // 引导箭头3
        public static final int bg_guide_arrow_4 = 0x7f020009; // 引导箭头4
        public static final int bg_guide_phone = 0x7f02000a; // 引导手机
        public static final int bg_guide_pwd = 0x7f02000b; // 引导密码
        public static final int bg_round_gray = 0x7f02000c; // 灰色圆角背景
        public static final int bg_round_orange_border = 0x7f02000d; // 橙色圆角边框背景
        public static final int bg_round_red = 0x7f02000e; // 红色圆角背景
        public static final int bg_round_red_border = 0x7f02000f; // 红色圆角边框背景
        public static final int bind_phone_bottom = 0x7f020010; // 新手引导-绑定手机-底部
        public static final int bind_phone_top = 0x7f020011; // 新手引导-绑定手机-顶部
        public static final int blue_progress_bar = 0x7f020012; // 蓝色进度条
        public static final int box_x = 0x7f020013; // 盒子X
        public static final int btn_commit = 0x7f020014; // 提交按钮
        public static final int btn_down_arrow = 0x7f020015; // 向下箭头按钮
        public static final int btn_exchange_normal = 0x7f020016; // 兑换按钮-默认
        public static final int btn_exchange_pressed = 0x7f020017; // 兑换按钮-按压
        public static final int btn_index_normal = 0x7f020018; // 首页按钮-默认
        public static final int btn_index_pressed = 0x7f020019; // 首页按钮-按压
        public static final int btn_personalcenter_normal = 0x7f02001a; // 个人中心按钮-默认
        public static final int btn_personalcenter_pressed = 0x7f02001b; // 个人中心按钮-按压
        public static final int btn_right_arrow = 0x7f02001c; // 向右箭头按钮
        public static final int btn_system_problem = 0x7f02001d; // 系统功能 意见反馈
        public static final int btn_system_signout = 0x7f02001e; // 系统功能 注销
        public static final int btn_task_normal = 0x7f02001f; // 任务按钮-默认
        public static final int btn_task_pressed = 0x7f020020; // 任务按钮-按压
        public static final int btn_up_arrow = 0x7f020021; // 向上箭头按钮
        public static final int btn_user_delete = 0x7f020022; // 注册-输入框删除按钮
        public static final int checked = 0x7f020023;
        public static final int code_down = 0x7f020024; // 下载二维码
        public static final int custom_tab_indicator = 0x7f020025; // 自定义标签指示器
        public static final int custom_tab_indicator_divider = 0x7f020026; // 自定义标签指示器-分割线
        public static final int custom_tab_indicator_focused = 0x7f020027; // 自定义标签指示器-聚焦
        public static final int custom_tab_indicator_selected = 0x7f020028; // 自定义标签指示器-选择
        public static final int custom_tab_indicator_selected_focused = 0x7f020029; // 自定义标签指示器-选择聚焦
        public static final int custom_tab_indicator_selected_pressed = 0x7f02002a; // 自定义标签指示器-选择按压
        public static final int custom_tab_indicator_unselected = 0x7f02002b; // 自定义标签指示器-未选择
        public static final int custom_tab_indicator_unselected_focused = 0x7f02002c; // 自定义标签指示器-未选择聚焦
        public static final int custom_tab_indicator_unselected_pressed = 0x7f02002d; // 自定义标签指示器-未选择按压
        public static final int default_avatar = 0x7f02002e; // 默认头像
        public static final int default_checkbox = 0x7f02002f; // 默认复选框
        public static final int default_ptr_flip = 0x7f020030; // 默认下拉刷新翻转
        public static final int default_ptr_rotate = 0x7f020031; // 默认下拉刷新旋转
        public static final int default_unlogin_avatar = 0x7f020032; // 默认未登录头像
        public static final int dialog_background = 0x7f020033; // 对话框的背景
        public static final int exchange_success_icon = 0x7f020034; // 兑换成功图标
        public static final int frame_sign_data = 0x7f020035; // 签到数据帧
        public static final int gift_cost = 0x7f020036; // 礼品抵扣
        public static final int giftinfo_able_add = 0x7f020037; // 礼品信息增加可用
        public static final int giftinfo_able_bg = 0x7f020038; // 礼品信息背景可用
        public static final int giftinfo_able_sub = 0x7f020039; // 礼品信息减少可用
        public static final int giftinfo_enable_add = 0x7f02003a; // 礼品信息增加不可用
        public static final int giftinfo_enable_bg = 0x7f02003b; // 礼品信息背景不可用
        public static final int giftinfo_enable_sub = 0x7f02003c; // 礼品信息减少不可用
        public static final int home_download = 0x7f02003d; // 首页下载图标
        public static final int home_downloading = 0x7f02003e; // 首页下载中图标
        public static final int home_info_background = 0x7f02003f; // 首页信息背景
        public static final int home_num_icon = 0x7f020040; // 首页数量图标
        public static final int home_title_icon = 0x7f020041; // 主界面标题
        public static final int home_title_right_icon = 0x7f020042; // 主界面标题右手按钮
        public static final int home_today_num_icon = 0x7f020043; // 首页今日数量图标
        public static final int home_total_num_icon = 0x7f020044; // 首页累计数量图标
        public static final int ic_launcher = 0x7f020045; // 启动器图标
        public static final int ico_about = 0x7f020046; // 关于图标
        public static final int ico_addpic = 0x7f020047; // 加图片图标
        public static final int ico_address = 0x7f020048; // 地址图标
        public static final int ico_arrow = 0x7f020049; // 箭头图标
        public static final int ico_cash_log = 0x7f02004a; // 现金日志图标
        public static final int ico_feedback = 0x7f02004b; // 反馈图标
        public static final int ico_growup_point_1 = 0x7f02004c; // 成长点1图标
        public static final int ico_growup_point_2 = 0x7f02004d; // 成长点2图标
        public static final int ico_growup_point_3 = 0x7f02004e; // 成长点3图标
        public static final int ico_growup_point_4 = 0x7f02004f; // 成长点4图标
        public static final int ico_index_achievement = 0x7f020050; // 主页成就图标
        public static final int ico_index_diamonds = 0x7f020051; // 主页钻石图标
        public static final int ico_index_domob = 0x7f020052; // 主页多盟图标
        public static final int ico_index_invitation = 0x7f020053; // 主页邀请图标
        public static final int ico_index_midi = 0x7f020054; // 主页咪咕图标
        public static final int ico_index_sign = 0x7f020055; // 主页签到图标
        public static final int ico_index_youmi = 0x7f020056; // 主页有米图标
        public static final int ico_invitation_apprentice = 0x7f020057; // 邀请徒弟图标
        public static final int ico_invitation_disciple = 0x7f020058; // 邀请徒孙图标
        public static final int ico_invitation_profit = 0x7f020059; // 邀请收益图标
        public static final int ico_loading = 0x7f02005a; // 加载中图标
        public static final int ico_mark = 0x7f02005b; // 标记图标
        public static final int ico_message = 0x7f02005c; // 消息图标
        public static final int ico_money_detail = 0x7f02005d; // 交易明细图标
        public static final int ico_no_address = 0x7f02005e; // 没有地址图标
        public static final int ico_no_task = 0x7f02005f; // 没有任务图标
        public static final int ico_password = 0x7f020060; // 密码图标
        public static final int ico_phone = 0x7f020061; // 手机图标
        public static final int ico_phone_number = 0x7f020062; // 手机号码图标
        public static final int ico_registered_email = 0x7f020063; // 注册邮件图标
        public static final int ico_registered_invitationcode = 0x7f020064; // 注册邀请码图标
        public static final int ico_sign_bg = 0x7f020065; // 签到背景图标
        public static final int ico_sign_diamonds_small = 0x7f020066; // 小钻石图标
        public static final int ico_sign_nike_blue = 0x7f020067; // 蓝色对勾图标
        public static final int ico_task_step_doing = 0x7f020068; // 进行中步骤图标
        public static final int ico_task_step_finished = 0x7f020069; // 已完成步骤图标
        public static final int ico_task_step_todo = 0x7f02006a; // 待做步骤图标
        public static final int ico_update = 0x7f02006b; // 更新图标
        public static final int ico_user_changepassword = 0x7f02006c; // 修改密码图标
        public static final int ico_user_messages = 0x7f02006d; // 用户消息图标
        public static final int ico_user_more = 0x7f02006e; // 用户更多图标
        public static final int ico_user_password = 0x7f02006f; // 用户密码图标
        public static final int ico_user_password_open = 0x7f020070; // 开放用户密码图标
        public static final int ico_user_passwordselect_default = 0x7f020071; // 用户密码默认图标
        public static final int ico_user_passwordselect_selected = 0x7f020072; // 用户密码已选中图标
        public static final int ico_user_phone = 0x7f020073; // 用户手机图标
        public static final int ico_warning = 0x7f020074; // 警告图标
        public static final int icon_add = 0x7f020075; // 添加图标
        public static final int icon_delete = 0x7f020076; // 删除图标
        public static final int icon_hamburg = 0x7f020077; // 汉堡包图标
        public static final int icon_location = 0x7f020078; // 地址图标
        public static final int icon_mark = 0x7f020079; // 标记图标
        public static final int icon_money = 0x7f02007a; // 钱图标
        public static final int icon_qq = 0x7f02007b; // QQ图标
        public static final int icon_refresh = 0x7f02007c; // 刷新图标
        public static final int icon_webo = 0x7f02007d; // 微博图标
        public static final int icon_wechat = 0x7f02007e; // 微信图标
        public static final int icon_x = 0x7f02007f; // 图标X
        public static final int iconloading = 0x7f020080; // 加载中图标
        public static final int indicator_arrow = 0x7f020081; // 指示器箭头
        public static final int indicator_bg_bottom = 0x7f020082; // 底部背景指示器
        public static final int indicator_bg_top = 0x7f020083; // 顶部背景指示器
        public static final int load_more_btn = 0x7f020084; // 加载更多按钮
        public static final int loading = 0x7f020085; // 加载中
        public static final int loading_1 = 0x7f020086; // 加载1
        public static final int loading_2 = 0x7f020087; // 加载2
        public static final int loading_3 = 0x7f020088; // 加载3
        public static final int loading_bg = 0x7f020089; // 加载背景
        public static final int loading_done = 0x7f02008a; // 加载完成
        public static final int loading_footer = 0x7f02008b; // 加载页脚
        public static final int loading_normal = 0x7f02008c; // 加载正常
        public static final int loading_ready = 0x7f02008d; // 加载准备
        public static final int loading_ready_1 = 0x7f02008e; // 加载准备1
        public static final int loading_ready_2 = 0x7f02008f; // 加载准备2
        public static final int loading_ready_3 = 0x7f020090; // 加载准备3
        public static final int loading_ready_4 = 0x7f020091; // 加载准备4
        public static final int loading_start = 0x7f020092; // 加载开始
        public static final int my_tab_indicator = 0x7f020093; // 我的标签栏指示器
        public static final int my_tab_indicator_pressed = 0x7f020094; // 我的标签栏指示器-按压
        public static final int my_tab_indicator_selected = 0x7f020095; // 我的标签栏指示器-选择
        public static final int my_tab_indicator_unselected = 0x7f020096; // 我的标签栏指示器-未选择
        public static final int mytask_step1 = 0x7f020097; // 任务步骤1
        public static final int mytask_step2 = 0x7f020098; // 任务步骤2
        public static final int mytask_step3 = 0x7f020099; // 任务步骤3
        public static final int mytask_step4 = 0x7f02009a; // 任务步骤4
        public static final int mytask_step5 = 0x7f02009b; // 任务步骤5
        public static final int nav_back_top = 0x7f02009c; // 导航返回顶部
        public static final int no_found = 0x7f02009d; // 没有找到
        public static final int no_network = 0x7f02009e; // 没有网络
        public static final int no_network_1 = 0x7f02009f; // 没有网络1
        public static final int no_network_2 = 0x7f0200a0; // 没有网络2
        public static final int no_network_3 = 0x7f0200a1; // 没有网络3
        public static final int no_network_4 = 0x7f0200a2; // 没有网络4
        public static final int no_network_bg = 0x7f0200a3; // 没有网络背景
        public static final int personal_download = 0x7f0200a4; // 个人下载管理
        public static final int pic_loading = 0x7f0200a5; // 图片加载中
        public static final int pic_user_cat = 0x7f0200a6; // 用户CAT图片
        public static final int pic_user_cat_default = 0x7f0200a7; // 用户CAT图片默认
        public static final int pic_user_cat_notloggedin = 0x7f0200a8; // 用户CAT图片未登录
        public static final int processs_text_bg_color = 0x7f0200a9; // 进度文本背景颜色
        public static final int processs_text_color = 0x7f0200aa; // 进度文本颜色
        public static final int progress_bar_red_corner = 0x7f0200ab; // 红角进度条
        public static final int red_dot = 0x7f0200ac; // 红点
        public static final int red_number_indicator = 0x7f0200ad; // 红色数字指示器
        public static final int red_progress_bar = 0x7f0200ae; // 红色进度条
        public static final int refreshing = 0x7f0200af; // 刷新
        public static final int refreshing_1 = 0x7f0200b0; // 刷新1
        public static final int refreshing_2 = 0x7f0200b1; // 刷新2
        public static final int refreshing_3 = 0x7f0200b2; // 刷新3
        public static final int result_cat = 0x7f0200b3; // 结果猫
        public static final int result_coin = 0x7f0200b4; // 结果硬币
        public static final int right = 0x7f0200b5; // 向右
        public static final int select_btn_slider = 0x7f0200b6; // 选择按钮滑块
        public static final int selector_award_blue_btn = 0x7f0200b7; // 选择器奖蓝色按钮
        public static final int selector_award_gray_btn = 0x7f0200b8; // 选择器奖灰色按钮
        public static final int selector_award_red_btn = 0x7f0200b9; // 选择器奖红色按钮
        public static final int selector_award_yellow_btn = 0x7f0200ba; // 选择器奖黄色按钮
        public static final int selector_bg_list_item = 0x7f0200bb; // 选择背景列表项
        public static final int selector_bg_title_btn = 0x7f0200bc; // 选择标题按钮背景
        public static final int selector_blue_btn = 0x7f0200bd; // 选择蓝色按钮
        public static final int selector_blueround_btn = 0x7f0200be; // 选择蓝色圆按钮
        public static final int selector_blueround_mini_btn = 0x7f0200bf; // 选择蓝色圆小按钮
        public static final int selector_color_toolbar = 0x7f0200c0; // 选择工具栏色彩
        public static final int selector_gray_btn = 0x7f0200c1; // 选择灰色按钮
        public static final int selector_grayround_btn = 0x7f0200c2; // 选择灰色圆按钮
        public static final int selector_grayround_mini_btn = 0x7f0200c3; // 选择小型灰色圆按钮
        public static final int selector_icon_toolbar_exchange = 0x7f0200c4; // 选择工具栏图标交换
        public static final int selector_icon_toolbar_index = 0x7f0200c5; // 选择工具栏图标首页
        public static final int selector_icon_toolbar_personalcenter = 0x7f0200c6; // 选择工具栏图标个人中心
        public static final int selector_icon_toolbar_task = 0x7f0200c7; // 选择工具栏图标任务
        public static final int selector_recommend_blue_btn = 0x7f0200c8; // 选择推荐蓝色按钮
        public static final int selector_red_btn = 0x7f0200c9; // 选择红色按钮
        public static final int selector_redround_btn = 0x7f0200ca; // 选择红色圆按钮
        public static final int selector_redround_mini_btn = 0x7f0200cb; // 选择红色圆圈迷你按钮
        public static final int selector_register_btn = 0x7f0200cc; // 选择注册按钮
        public static final int selector_spinner = 0x7f0200cd; // 选择下拉框
        public static final int selector_white_btn = 0x7f0200ce; // 选择白色按钮
        public static final int selector_yellow_btn = 0x7f0200cf; // 选择黄色按钮
        public static final int selector_yellowround_btn = 0x7f0200d0; // 选择黄色圆钮
        public static final int selector_yellowround_mini_btn = 0x7f0200d1; // 选择黄色圆最小按钮
        public static final int share_moments = 0x7f0200d2; // 分享朋友圈
        public static final int share_qq = 0x7f0200d3; // 分享QQ
        public static final int share_wechat = 0x7f0200d4; // 分享微信
        public static final int share_weibo = 0x7f0200d5; // 分享微博
        public static final int slide_def = 0x7f0200d6; // 滑动默认
        public static final int slide_on = 0x7f0200d7; // 滑动选中
        public static final int spinner_arrow = 0x7f0200d8; // 下拉框箭头
        public static final int switch_back_drawable = 0x7f0200d9; // 开关背景绘制
        public static final int switch_thumb_drawable = 0x7f0200da; // 开关滑块绘制
        public static final int tab_indicator = 0x7f0200db; // 标签栏指示器
        public static final int tab_indicator_text = 0x7f0200dc; // 标签栏指示器文本
        public static final int task_activity_btn = 0x7f0200dd; // 任务活动按钮
        public static final int task_auditing_btn = 0x7f0200de; // 任务审核按钮
        public static final int task_commit_btn = 0x7f0200df; // 任务提交按钮
        public static final int task_download_btn = 0x7f0200e0; // 任务下载按钮
        public static final int task_money_icon = 0x7f0200e1; // 任务赚钱图标
        public static final int task_start_btn = 0x7f0200e2; // 任务启动按钮
        public static final int tishi_ico_user = 0x7f0200e3; // 提示图标用户
        public static final int unchecked = 0x7f0200e4; // 未打勾
        public static final int user_edit_bottom = 0x7f0200e5; // 用户编辑底部
        public static final int user_edit_single = 0x7f0200e6; // 用户编辑單個
        public static final int user_edit_top = 0x7f0200e7; // 用户编辑頂部
        public static final int vpi__tab_indicator = 0x7f0200e8; // 标签栏指示器
        public static final int vpi__tab_selected_focused_holo = 0x7f0200e9; // 选择的标签聚焦全息
        public static final int vpi__tab_selected_holo = 0x7f0200ea; // 选择的标签全息
        public static final int vpi__tab_selected_pressed_holo = 0x7f0200eb; // 选择的标签按压全息
        public static final int vpi__tab_unselected_focused_holo = 0x7f0200ec; // 未选择的标签聚焦全息
        public static final int vpi__tab_unselected_holo = 0x7f0200ed; // 未选择的标签全息
        public static final int vpi__tab_unselected_pressed_holo = 0x7f0200ee; // 未选择的标签按压全息
        public static final int wheel_bg = 0x7f0200ef; // 滚轮背景
        public static final int wheel_val = 0x7f0200f0; // 滚轮值
        public static final int wrong = 0x7f0200f1; // 错
        public static final int yue_ico_user = 0x7f0200f2; // 用户余额图标
    }
    /**
     * @class dimen
     * @brief 用于定义各类尺寸
     */
    public static final class dimen {
        public static final int about_icon_width = 0x7f060001;
        public static final int about_title_width = 0x7f060002;
        public static final int activity_horizontal_margin = 0x7f060000; // 活动水平边界
        public static final int act_guide_logo_name_text_size = 0x7f060003; // 引导logo名字文本大小
        public static final int act_guide_logo_sub_name_text_size = 0x7f060004; // 引导logo子名称文本大小
        public static final int actionbar_arrows_padding = 0x7f060005; // 动作栏箭头填充
        public static final int actionbar_height = 0x7f060006; // 动作栏高度
        public static final int actionbar_magin = 0x7f060007; // 动作栏边距
        public static final int actionbar_padding = 0x7f060008; // 动作栏填充
        public static final int actionbar_title_size = 0x7f060009; // 动作栏标题大小
        public static final int activity_vertical_margin = 0x7f06000a; // 活动垂直边界
        public static final int bottom_height = 0x7f06000b;
        public static final int btn_radius = 0x7f06000c;
        public static final int btn_round_mini_radius = 0x7f06000d;
        public static final int btn_round_radius = 0x7f06000e;
        public static final int content_default_padding = 0x7f06000f;
        public static final int default_circle_indicator_radius = 0x7f060010; // 默认圆指示器半径
        public static final int default_circle_indicator_stroke_width = 0x7f060011; // 默认圆指示器笔宽
        public static final int default_line_indicator_gap_width  = 0x7f060012; // 默认线指示器差距宽度
        public static final int default_line_indicator_line_width = 0x7f060013;
        public static final int default_line_indicator_stroke_width = 0x7f060014;
        public static final int default_list_item_margin = 0x7f060015;
        public static final int default_list_item_padding = 0x7f060016;
        public static final int default_radius = 0x7f060017;
        public static final int default_rect_radius = 0x7f060018;
        public static final int default_round_button_height = 0x7f060019;
        public static final int default_round_button_width = 0x7f06001a;
        public static final int default_title_indicator_clip_padding = 0x7f06001b; // 默认标题指示器剪辑填充
        public static final int default_title_indicator_footer_indicator_height = 0x7f06001c; // 默认标题指示器页脚指示器高度
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f06001d; // 默认标题指示器页脚指示器下划线填充
        public static final int default_title_indicator_footer_line_height = 0x7f06001e; // 默认标题指示器页脚线高度
        public static final int default_title_indicator_footer_padding = 0x7f06001f; // 默认标题指示器页脚填充
        public static final int default_title_indicator_text_size = 0x7f060020; // 默认标题指示器文本大小
        public static final int default_title_indicator_title_padding = 0x7f060021; // 默认标题指示器标题填充
        public static final int default_title_indicator_top_padding = 0x7f060022; // 默认标题指示器顶部填充
        public static final int dialog_default_content_distance = 0x7f060023;
        public static final int dialog_default_content_padding = 0x7f060024;
        public static final int dialog_default_title_padding = 0x7f060025;
        public static final int dialog_default_title_size = 0x7f060026;
        public static final int dialog_frame_interval_height = 0x7f060027;  // 对话框架间隔高度
        public static final int dialog_frame_interval_width = 0x7f060028;  // 对话框架间隔宽度
        public static final int head_title_height = 0x7f060029;
        public static final int head_title_item_icon_big_padding = 0x7f06002a;
        public static final int head_title_item_icon_padding = 0x7f06002b;
        public static final int head_title_item_text_padding = 0x7f06002c;
        public static final int head_title_size = 0x7f06002d;
        public static final int header_footer_left_right_padding = 0x7f06002e;  // 页眉_页脚_左_右_填充
        public static final int header_footer_top_bottom_padding = 0x7f06002f;  // 页眉_页脚_上_下_填充
        public static final int home_title_height = 0x7f060030;
        public static final int indicator_corner_radius = 0x7f060031;
        public static final int indicator_internal_padding = 0x7f060032;
        public static final int indicator_right_padding = 0x7f060033;
        public static final int item_award_height = 0x7f060036;
        public static final int item_award_button_height = 0x7f060034;
        public static final int item_award_button_width = 0x7f060035;
        public static final int item_btn_container_height = 0x7f060037;
        public static final int item_content_size = 0x7f060038;
        public static final int item_default_height = 0x7f060039;
        public static final int item_default_left_distance = 0x7f06003a;
        public static final int item_icon_image_height = 0x7f06003b;
        public static final int item_icon_image_small_height = 0x7f06003c;
        public static final int item_icon_image_small_width = 0x7f06003d;
        public static final int item_icon_image_width = 0x7f06003e;
        public static final int item_large_margin = 0x7f06003f;
        public static final int item_large_padding = 0x7f060040;
        public static final int item_medium_margin = 0x7f060041;
        public static final int item_medium_padding = 0x7f060042;
        public static final int item_mini_size = 0x7f060043;
        public static final int item_padding = 0x7f060044;
        public static final int item_small_margin = 0x7f060045;
        public static final int item_small_padding = 0x7f060046;
        public static final int item_small_size = 0x7f060047;
        public static final int item_title_size = 0x7f060048;
        public static final int item_xlarge_margin = 0x7f060049;  // 项目_xlarge_边距
        public static final int item_xlarge_padding = 0x7f06004a;  // 项目_xlarge_填充
        public static final int item_xxlarge_margin = 0x7f06004b;  // 项目_xxlarge_边距
        public static final int item_xxlarge_padding = 0x7f06004c;  // 项目_xxlarge_填充
        public static final int item_xxxlarge_padding = 0x7f06004d;  // 项目_xxxlarge_填充
        public static final int layout_default_padding = 0x7f06004e;  // 布局默认填充
        public static final int loading_view_height = 0x7f06004f;
        public static final int loading_view_width = 0x7f060050;
        public static final int text_content_size = 0x7f060051;
        public static final int text_head_title_size = 0x7f060052;  // 文本头部标题大小
        public static final int text_large_title_size = 0x7f060053;
        public static final int text_mini_size = 0x7f060054;
        public static final int text_small_size = 0x7f060055;
        public static final int text_tiny_size = 0x7f060056;
        public static final int text_title_size = 0x7f060057;
        public static final int user_edit_height = 0x7f060058;
    }

    /**
     * @class color
     * @brief 用于定义各类纯色(R、G、B、A)
     */
    public static final class color {
        public static final int act_guide1 = 0x7f090000;
        public static final int act_guide2 = 0x7f090001;
        public static final int act_guide3 = 0x7f090002;
        public static final int answer_selected = 0x7f090003;
        public static final int background = 0x7f090004;
        public static final int black = 0x7f090005;
        public static final int blue = 0x7f090006;
        public static final int bottom_bg_color = 0x7f090007;
        public static final int btn_bg_blue_color = 0x7f090008;
        public static final int btn_bg_blue_pressed_color = 0x7f090009;
        public static final int btn_bg_gray_color = 0x7f09000a;
        public static final int btn_bg_gray_pressed_color = 0x7f09000b;
        public static final int btn_bg_red_color = 0x7f09000c;
        public static final int btn_bg_red_pressed_color = 0x7f09000d;
        public static final int btn_bg_register_color = 0x7f09000e;
        public static final int btn_bg_register_pressed_color = 0x7f09000f;
        public static final int btn_bg_yellow_color = 0x7f090010;
        public static final int btn_bg_yellow_pressed_color = 0x7f090011;
        public static final int collect_title_color = 0x7f090012;
        public static final int default_circle_indicator_fill_color = 0x7f090013;
        public static final int default_circle_indicator_page_color = 0x7f090014;
        public static final int default_circle_indicator_stroke_color = 0x7f090015;
        public static final int default_line_indicator_selected_color = 0x7f090016;
        public static final int default_line_indicator_unselected_color = 0x7f090017;
        public static final int default_title_indicator_footer_color = 0x7f090018;
        public static final int default_title_indicator_selected_color = 0x7f090019;
        public static final int default_title_indicator_text_color = 0x7f09001a;
        public static final int default_underline_indicator_selected_color = 0x7f09001b;
        public static final int dialog_title_default_color = 0x7f09001c;
        public static final int exchange_activetime_color = 0x7f09001d;
        public static final int exchange_giftnum_color = 0x7f09001e;
        public static final int exchange_nofull_color = 0x7f09001f;
        public static final int exchange_success_color = 0x7f090020;
        public static final int full_transparent = 0x7f090021;
        public static final int gift_cost_color = 0x7f090022;
        public static final int gold = 0x7f090023;
        public static final int gray = 0x7f090024;
        public static final int grayslate = 0x7f090025;
        public static final int graywhite = 0x7f090026;
        public static final int green = 0x7f090027;
        public static final int half_transparent = 0x7f090028;
        public static final int head_bg_color = 0x7f090029;
        public static final int head_bottom_interval_bg = 0x7f09002a;
        public static final int head_choice_bg_color = 0x7f09002b;
        public static final int head_game_ads_dot_nal = 0x7f09002c;
        public static final int head_game_ads_dot_sel = 0x7f09002d;
        public static final int head_notice_bg = 0x7f09002e;
        public static final int head_notice_message_color = 0x7f09002f;
        public static final int head_top_interval_bg = 0x7f090030;
        public static final int holo_blue_light = 0x7f090031;
        public static final int holo_green_light = 0x7f090032;
        public static final int holo_orange_light = 0x7f090033;
        public static final int holo_red_light = 0x7f090034;
        public static final int home_growup_bg_color = 0x7f090035;
        public static final int home_invite_bg_color = 0x7f090036;
        public static final int home_recommend_light_text_color = 0x7f090037;
        public static final int home_recommend_text_color = 0x7f090038;
        public static final int home_sign_bg_color = 0x7f090039;
        public static final int home_turn_background = 0x7f09003a;
        public static final int indicator_color_normal = 0x7f09003b;
        public static final int indicator_color_selected = 0x7f09003c;
        public static final int indicator_title_color = 0x7f09006e;
        public static final int item_author_color = 0x7f09003d;
        public static final int item_dialog_text_color = 0x7f09003e;
        public static final int item_hint_default_color = 0x7f09003f;
        public static final int item_text_red_color = 0x7f090040;
        public static final int item_title_default_color = 0x7f090041;
        public static final int lemonyellow = 0x7f090042;
        public static final int lightblue = 0x7f090043;
        public static final int line_interval_award_bg = 0x7f090044;
        public static final int line_interval_bg = 0x7f090045;
        public static final int line_interval_detail_color = 0x7f090046;
        public static final int line_interval_down_color = 0x7f090047;
        public static final int line_interval_item_bg = 0x7f090048;
        public static final int loading_bg_color = 0x7f090049;
        public static final int main_red = 0x7f09004a;
        public static final int mark_icon_bg = 0x7f09004b;
        public static final int orange = 0x7f09004c;
        public static final int pink = 0x7f09004d;
        public static final int province_line_border = 0x7f09004e;
        public static final int purple = 0x7f09004f;
        public static final int red = 0x7f090050;
        public static final int setting_title_color = 0x7f090051;
        public static final int task_moner_color = 0x7f090052;
        public static final int text_black_color = 0x7f090053;
        public static final int text_blue_color = 0x7f090054;
        public static final int text_gray_color = 0x7f090055;
        public static final int text_green_color = 0x7f090056;
        public static final int text_hint_color = 0x7f090057;
        public static final int text_light_gray_color = 0x7f090058;
        public static final int text_loading_color = 0x7f090059;
        public static final int text_number_color = 0x7f09005a;
        public static final int text_orange_color = 0x7f09005b;
        public static final int text_primary_color = 0x7f09005c;
        public static final int text_red_color = 0x7f09005d;
        public static final int text_secondary_color = 0x7f09005e;
        public static final int text_title_color = 0x7f09005f;
        public static final int toolbar_item_bg_normal = 0x7f090060;
        public static final int toolbar_text_color_normal = 0x7f090061;
        public static final int toolbar_text_color_select = 0x7f090062;
        public static final int underline_color_selected = 0x7f090063;
        public static final int vpi__background_holo_dark = 0x7f090064;
        public static final int vpi__background_holo_light = 0x7f090065;
        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f090066;
        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f090067;
        public static final int vpi__bright_foreground_holo_dark = 0x7f090068;
        public static final int vpi__bright_foreground_holo_light = 0x7f090069;
        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f09006a;
        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f09006b;
        public static final int vpi__dark_theme = 0x7f09006f;
        public static final int vpi__light_theme = 0x7f090070;
        public static final int white = 0x7f09006c;
        public static final int yellow = 0x7f09006d;
    }

    /**
     * @class bool
     * @brief 用于定义各类真假（管理状态）
     * @note 这里定义的是从bool.xml中引用的内容
     */
    public static final class bool {
        public static final int default_circle_indicator_centered = 0x7f080000; // 默认圆指示器居中
        public static final int default_circle_indicator_snap = 0x7f080001; // 默认圆指示器吸附
        public static final int default_line_indicator_centered = 0x7f080002; // 默认线指示器居中
        public static final int default_title_indicator_selected_bold = 0x7f080003; // 默认标题指示器选中加粗
        public static final int default_underline_indicator_fades = 0x7f080004; // 默认下划线指示器渐隐
    }

    /**
     * @class attr
     * @brief 用于定义各类自定义属性
     */
    public static final class attr {
        public static final int absListViewStyle = 0x7f010000;
        public static final int accessibilityFocusable = 0x7f0100a9;
        public static final int addStatesFromChildren = 0x7f0100b1;
        public static final int alpha = 0x7f010099;
        public static final int alwaysDrawnWithCache = 0x7f0100b0;
        public static final int animateLayoutChanges = 0x7f0100aa;
        public static final int animationCache = 0x7f0100ae;
        public static final int behindFadeDegree = 0x7f01004c;
        public static final int behindFadeEnabled = 0x7f01004b;
        public static final int behindOffset = 0x7f010045;
        public static final int behindScrollScale = 0x7f010047;
        public static final int behindWidth = 0x7f010046;
        public static final int cacheColorHint = 0x7f01000d;
        public static final int canLoop = 0x7f010017;
        public static final int centered = 0x7f010001;
        public static final int choiceMode = 0x7f010010;
        public static final int clickable = 0x7f01008b;
        public static final int clipChildren = 0x7f0100ab;
        public static final int clipPadding = 0x7f01005b;
        public static final int clipToPadding = 0x7f0100ac;
        public static final int contentDescription = 0x7f010096;
        public static final int cornerRadius = 0x7f010041;
        public static final int descendantFocusability = 0x7f0100b2;
        public static final int dividerHeight = 0x7f01001a;
        public static final int drawSelectorOnTop = 0x7f010008;
        public static final int drawingCacheQuality = 0x7f01008f;
        public static final int duplicateParentState = 0x7f010091;
        public static final int fadeDelay = 0x7f010067;
        public static final int fadeLength = 0x7f010068;
        public static final int fadeScrollbars = 0x7f010079;
        public static final int fades = 0x7f010066;
        public static final int fadingEdge = 0x7f010083;
        public static final int fadingEdgeLength = 0x7f010085;
        public static final int fastScrollAlwaysVisible = 0x7f010011;
        public static final int fastScrollEnabled = 0x7f01000e;
        public static final int fillColor = 0x7f010012;
        public static final int filterTouchesWhenObscured = 0x7f01008e;
        public static final int fitsSystemWindows = 0x7f010075;
        public static final int focusable = 0x7f010072;
        public static final int focusableInTouchMode = 0x7f010073;
        public static final int fontPath = 0x7f010002;
        public static final int footerColor = 0x7f01005c;
        public static final int footerDividersEnabled = 0x7f01001c;
        public static final int footerIndicatorHeight = 0x7f01005f;
        public static final int footerIndicatorStyle = 0x7f01005e;
        public static final int footerIndicatorUnderlinePadding = 0x7f010060;
        public static final int footerLineHeight = 0x7f01005d;
        public static final int footerPadding = 0x7f010061;
        public static final int gapWidth = 0x7f010019;
        public static final int hapticFeedbackEnabled = 0x7f010095;
        public static final int headerDividersEnabled = 0x7f01001b;
        public static final int id = 0x7f010069;
        public static final int importantForAccessibility = 0x7f0100a8;
        public static final int isScrollContainer = 0x7f010078;
        public static final int keepScreenOn = 0x7f010090;
        public static final int kswAnimationDuration = 0x7f01005a;
        public static final int kswBackColor = 0x7f010057;
        public static final int kswBackDrawable = 0x7f010056;
        public static final int kswBackMeasureRatio = 0x7f010059;
        public static final int kswBackRadius = 0x7f010055;
        public static final int kswFadeBack = 0x7f010058;
        public static final int kswThumbColor = 0x7f010050;
        public static final int kswThumbDrawable = 0x7f01004f;
        public static final int kswThumbHeight = 0x7f010053;
        public static final int kswThumbMargin = 0x7f010051;
        public static final int kswThumbRadius = 0x7f010054;
        public static final int kswThumbWidth = 0x7f010052;
        public static final int layerType = 0x7f0100a4;
        public static final int layoutAnimation = 0x7f0100ad;
        public static final int layoutDirection = 0x7f0100a5;
        public static final int linePosition = 0x7f010062;
        public static final int lineWidth = 0x7f010018;
        public static final int listSelector = 0x7f010007;
        public static final int listViewStyle = 0x7f010003;
        public static final int longClickable = 0x7f01008c;
        public static final int minHeight = 0x7f010092;
        public static final int minWidth = 0x7f010093;
        public static final int mode = 0x7f010042;
        public static final int nextFocusDown = 0x7f010089;
        public static final int nextFocusForward = 0x7f01008a;
        public static final int nextFocusLeft = 0x7f010086;
        public static final int nextFocusRight = 0x7f010087;
        public static final int nextFocusUp = 0x7f010088;
        public static final int onClick = 0x7f010097;
        public static final int overScrollFooter = 0x7f01001e;
        public static final int overScrollHeader = 0x7f01001d;
        public static final int overScrollMode = 0x7f010098;
        public static final int padding = 0x7f01006d;
        public static final int paddingBottom = 0x7f010071;
        public static final int paddingLeft = 0x7f01006e;
        public static final int paddingRight = 0x7f010070;
        public static final int paddingTop = 0x7f01006f;
        public static final int pageColor = 0x7f010013;
        public static final int persistentDrawingCache = 0x7f0100af;
        public static final int plaColumnNumber = 0x7f01001f;
        public static final int plaColumnPaddingLeft = 0x7f010021;
        public static final int plaColumnPaddingRight = 0x7f010022;
        public static final int plaLandscapeColumnNumber = 0x7f010020;
        public static final int ptrAdapterViewBackground = 0x7f010039;
        public static final int ptrAnimationStyle = 0x7f010035;
        public static final int ptrArrowMarginRight = 0x7f01003e;
        public static final int ptrDrawable = 0x7f01002f;
        public static final int ptrDrawableBottom = 0x7f01003b;
        public static final int ptrDrawableEnd = 0x7f010031;
        public static final int ptrDrawableStart = 0x7f010030;
        public static final int ptrDrawableTop = 0x7f01003a;
        public static final int ptrHeaderBackground = 0x7f010024;
        public static final int ptrHeaderSubTextColor = 0x7f010026;
        public static final int ptrHeaderTextAppearance = 0x7f010033;
        public static final int ptrHeaderTextColor = 0x7f010025;
        public static final int ptrHeight = 0x7f01003c;
        public static final int ptrLastUpdateTextSize = 0x7f010040;
        public static final int ptrListViewExtrasEnabled = 0x7f010037;
        public static final int ptrMode = 0x7f01002d;
        public static final int ptrOverScroll = 0x7f010032;
        public static final int ptrPullToRefreshFromBottomReleaseText = 0x7f01002b;
        public static final int ptrPullToRefreshFromBottomText = 0x7f01002a;
        public static final int ptrPullToRefreshReleaseText = 0x7f010028;
        public static final int ptrPullToRefreshText = 0x7f010027;
        public static final int ptrPullToRefreshingFromBottomText = 0x7f01002c;
        public static final int ptrPullToRefreshingText = 0x7f010029;
        public static final int ptrRefreshableViewBackground = 0x7f010023;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010038;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010036;
        public static final int ptrShowIndicator = 0x7f01002e;
        public static final int ptrSpinnerMarginRight = 0x7f01003d;
        public static final int ptrSubHeaderTextAppearance = 0x7f010034;
        public static final int ptrTextSize = 0x7f01003f;
        public static final int radius = 0x7f010014;
        public static final int requiresFadingEdge = 0x7f010084;
        public static final int rotation = 0x7f01009e;
        public static final int rotationX = 0x7f01009f;
        public static final int rotationY = 0x7f0100a0;
        public static final int saveEnabled = 0x7f01008d;
        public static final int scaleX = 0x7f0100a1;
        public static final int scaleY = 0x7f0100a2;
        public static final int scrollX = 0x7f01006b;
        public static final int scrollY = 0x7f01006c;
        public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010081;
        public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010082;
        public static final int scrollbarDefaultDelayBeforeFade = 0x7f01007b;
        public static final int scrollbarFadeDuration = 0x7f01007a;
        public static final int scrollbarSize = 0x7f01007c;
        public static final int scrollbarStyle = 0x7f010077;
        public static final int scrollbarThumbHorizontal = 0x7f01007d;
        public static final int scrollbarThumbVertical = 0x7f01007e;
        public static final int scrollbarTrackHorizontal = 0x7f01007f;
        public static final int scrollbarTrackVertical = 0x7f010080;
        public static final int scrollbars = 0x7f010076;
        public static final int scrollingCache = 0x7f01000a;
        public static final int selectedBold = 0x7f010063;
        public static final int selectedColor = 0x7f010004;
        public static final int selectorDrawable = 0x7f01004e;
        public static final int selectorEnabled = 0x7f01004d;
        public static final int shadowDrawable = 0x7f010049;
        public static final int shadowWidth = 0x7f01004a;
        public static final int smoothScrollbar = 0x7f01000f;
        public static final int snap = 0x7f010015;
        public static final int soundEffectsEnabled = 0x7f010094;
        public static final int splitMotionEvents = 0x7f0100b3;
        public static final int stackFromBottom = 0x7f010009;
        public static final int strokeColor = 0x7f010016;
        public static final int strokeWidth = 0x7f010005;
        public static final int tag = 0x7f01006a;
        public static final int textAlignment = 0x7f0100a7;
        public static final int textDirection = 0x7f0100a6;
        public static final int textFilterEnabled = 0x7f01000b;
        public static final int titlePadding = 0x7f010064;
        public static final int topPadding = 0x7f010065;
        public static final int touchModeAbove = 0x7f010048;
        public static final int transcriptMode = 0x7f01000c;
        public static final int transformPivotX = 0x7f01009c;
        public static final int transformPivotY = 0x7f01009d;
        public static final int translationX = 0x7f01009a;
        public static final int translationY = 0x7f01009b;
        public static final int unselectedColor = 0x7f010006;
        public static final int verticalScrollbarPosition = 0x7f0100a3;
        public static final int viewAbove = 0x7f010043;
        public static final int viewBehind = 0x7f010044;
        public static final int visibility = 0x7f010074;
        public static final int vpiCirclePageIndicatorStyle = 0x7f0100b4;
        public static final int vpiIconPageIndicatorStyle = 0x7f0100b5;
        public static final int vpiLinePageIndicatorStyle = 0x7f0100b6;
        public static final int vpiTabPageIndicatorStyle = 0x7f0100b8;
        public static final int vpiTitlePageIndicatorStyle = 0x7f0100b7;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f0100b9;
    }

    /**
     * @class anim
     * @brief 用于定义各类动画
     */
    public static final class anim {
        public static final int alpha = 0x7f040000;  // alpha
        public static final int push_left_in = 0x7f040001;  // push_left_in
        public static final int push_left_out = 0x7f040002;  // push_left_out
        public static final int push_right_in = 0x7f040003;  // push_right_in
        public static final int push_right_out = 0x7f040004;  // push_right_out
        public static final int push_top_in = 0x7f040005;  // push_top_in
        public static final int push_top_out = 0x7f040006;  // push_top_out
        public static final int slide_in_from_bottom = 0x7f040007;  // slide_in_from_bottom
        public static final int slide_in_from_top = 0x7f040008;  // slide_in_from_top
        public static final int slide_out_to_bottom = 0x7f040009;  // slide_out_to_bottom
        public static final int slide_out_to_top = 0x7f04000a;  // slide_out_to_top
    }

    /**
     * @class array
     * @brief 用于定义各类内置数组
     */
    public static final class array {
        public static final int feedback_type = 0x7f070000;  // feedback_type
        public static final int image_capture_array = 0x7f070001;  // image_capture_array
    }
};
