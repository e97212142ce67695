/*
 * Carries one order's payment fields to the UC SDK. UCPlugin.payment makes a new one for each
 * order, has UCPayInfoParse fill it from the union pay info, the stored config and the order id,
 * and then passes it to MustFunction.
 */
package com.dorrelor.plugin.UC.info;

/**
 * A payment as the UC SDK wants it, filled by UCPayInfoParse.
 */
public class UCPayInfo {
	private boolean AllowContinuousPay;
	/**
	 * UCPluginTest expects a price of 600 and a count of 2 to be reported as amount 12.0.
	 */
	private float Amount;
	private String Grade;
	private String NotifyUrl;
	private String RoleId;
	private String RoleName;
	private int ServerId;
	private String TransactionNumCP;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		AllowContinuousPay = allowContinuousPay;
	}
	public float getAmount() {
		return Amount;
	}
	public void setAmount(float amount) {
		Amount = amount;
	}
	public String getGrade() {
		return Grade;
	}
	public void setGrade(String grade) {
		Grade = grade;
	}
	public String getNotifyUrl() {
		return NotifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		NotifyUrl = notifyUrl;
	}
	public String getRoleId() {
		return RoleId;
	}
	public void setRoleId(String roleId) {
		RoleId = roleId;
	}
	public String getRoleName() {
		return RoleName;
	}
	public void setRoleName(String roleName) {
		RoleName = roleName;
	}
	public int getServerId() {
		return ServerId;
	}
	public void setServerId(int serverId) {
		ServerId = serverId;
	}
	public String getTransactionNumCP() {
		return TransactionNumCP;
	}
	public void setTransactionNumCP(String transactionNumCP) {
		TransactionNumCP = transactionNumCP;
	}
}
