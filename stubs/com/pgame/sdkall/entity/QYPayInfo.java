// Stand-in for the publisher's SDK, which no registry serves: the order that pay is given.
package com.pgame.sdkall.entity;

public class QYPayInfo {

    public String cpOrderId;
    public String roleId;
    public String roleName;
    public String productId;
    public int money;
    public int payType;
    public int moreCharge;
    public String productName;
    public int rate;
    public String gameGold;
    public String callBackStr;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public void setProductId(String productId) { this.productId = productId; }

    public void setMoney(int money) { this.money = money; }

    public void setPayType(int payType) { this.payType = payType; }

    public void setMoreCharge(int moreCharge) { this.moreCharge = moreCharge; }

    public void setProductName(String productName) { this.productName = productName; }

    public void setRate(int rate) { this.rate = rate; }

    public void setGameGold(String gameGold) { this.gameGold = gameGold; }

    public void setCallBackStr(String callBackStr) { this.callBackStr = callBackStr; }
}
