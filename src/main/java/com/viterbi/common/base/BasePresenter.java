/*
 * Empty base type that the presenter parameter P of BaseActivity and WrapperBaseActivity must
 * extend.
 */
package com.viterbi.common.base;

public class BasePresenter {
}
