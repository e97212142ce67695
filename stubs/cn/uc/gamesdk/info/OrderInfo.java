/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here).
 */
package cn.uc.gamesdk.info;

public class OrderInfo {
	private final float orderAmount;

	public OrderInfo(float orderAmount) {
		this.orderAmount = orderAmount;
	}
	public float getOrderAmount() {
		return orderAmount;
	}
}
