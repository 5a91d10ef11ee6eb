/*
 * Stand-in for the modified AndBase's AbRequestParamstest: the params of AbHttpUtil.post1, where one
 * key may carry several files.
 */
package com.ab.http;

public class AbRequestParamstest extends AbRequestParams {
}
