// Stand-in for com.viterbi.basecore (the maker's ad/event SDK wrapper, not served): the main tabs.
package com.viterbi.basecore;

public enum TabKeys {
    MAIN_TAB_ONE, MAIN_TAB_TWO, MAIN_TAB_THREE
}
