/*
 * Sends purchase dialog texts to the native side. There is one row of eight messages per operator
 * type, chosen when SpendControl.Init calls initUIDialogText.
 */
package com.mm4.ArcadeRaiden;

import org.brironor.lib.JavaInterface;

public class UIDialogText{
	/**
	 * Rows 0 and 2 end with the service number from SpendControl, while row 1 shows only the
	 * amount. The amounts follow the first eight default prices in SpendControl.
	 */
	private String[][] strDialogTextDefault = new String[][]/*[3][8]*/{{
		"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付4元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付6元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付20元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付0.01元.    客服："+SpendControl.strServerPhoneNumber,
		"将通过短信方式支付0.01元.    客服："+SpendControl.strServerPhoneNumber,},
		{
		"将通过短信方式支付2元.",
		"将通过短信方式支付2元.",
		"将通过短信方式支付2元.",
		"将通过短信方式支付4元.",
		"将通过短信方式支付6元.",
		"将通过短信方式支付20元.",
		"将通过短信方式支付0.01元.",
		"将通过短信方式支付0.01元.",},
		{
			"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付2元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付4元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付6元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付20元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付0.01元.    客服："+SpendControl.strServerPhoneNumber,
			"将通过短信方式支付0.01元.    客服："+SpendControl.strServerPhoneNumber,},
	};
	
	public void initUIDialogText(int operatorType)
	{
		// Operator 1 uses row 0, and any value below 1 also uses row 0.
		int index = operatorType-1;
		if(index < 0)index = 0;
		
		for(int i = 0; i < 8; i ++)
		{
			// Each text is passed with its slot number i, from 0 through 7.
			JavaInterface.SetDialogLabelText(strDialogTextDefault[index][i], i);
		}
	}
}
