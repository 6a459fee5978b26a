/*
 * Integer ids of the bindable variable names, numbered from 0 in alphabetical order after _all. A
 * binding's setVariable compares the id it receives against these: setVariable(BR.page, x), which
 * is id 16, calls setPage(x) on the VIP purchase binding, while an id the binding doesn't know
 * makes it return false.
 */
package com.renralor.bubbleringtonesetting;

/**
 * Ids of the bindable variables; the same numbers as DataBinderMapperImpl.BrIdNames.
 */
public class BR {
  public static final int _all = 0;
  public static final int imgRs = 1;
  public static final int inPlaying = 2;
  public static final int isMenu = 3;
  public static final int item = 4;
  public static final int labels = 5;
  public static final int loadMoreState = 6;
  public static final int onClickBack = 7;
  public static final int onClickCancel = 8;
  public static final int onClickClose = 9;
  public static final int onClickConfirm = 10;
  public static final int onClickJump = 11;
  public static final int onClickListener = 12;
  public static final int onItemClickListener = 13;
  public static final int onLoginClickListener = 14;
  public static final int onRankItemClick = 15;
  public static final int page = 16;
  public static final int position = 17;
  public static final int title = 18;
  public static final int url = 19;
  public static final int viewModel = 20;
  public static final int vm = 21;
}
