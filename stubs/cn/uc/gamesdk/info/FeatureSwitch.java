/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here).
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean chargeQuery;
	private final boolean switchAccount;

	public FeatureSwitch(boolean chargeQuery, boolean switchAccount) {
		this.chargeQuery = chargeQuery;
		this.switchAccount = switchAccount;
	}

	@Override
	public String toString() {
		return "chargeQuery=" + chargeQuery + " switchAccount=" + switchAccount;
	}
}
