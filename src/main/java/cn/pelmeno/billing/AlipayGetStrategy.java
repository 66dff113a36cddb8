/*
 * Strategy held by AlipayServiceFinder; get is its single action for obtaining the Alipay service.
 */
package cn.pelmeno.billing;

interface AlipayGetStrategy {
	void get();
}
