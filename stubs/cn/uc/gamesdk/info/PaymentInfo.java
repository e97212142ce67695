/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here).
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private boolean allowContinuousPay;
	private float amount;
	private String grade;
	private String notifyUrl;
	private String roleId;
	private String roleName;
	private int serverId;
	private String transactionNumCP;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}
	public float getAmount() {
		return amount;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	@Override
	public String toString() {
		return "amount=" + amount + " grade=" + grade + " roleId=" + roleId + " roleName=" + roleName + " serverId=" + serverId
				+ " transactionNumCP=" + transactionNumCP + " notifyUrl=" + notifyUrl + " allowContinuousPay=" + allowContinuousPay;
	}
}
