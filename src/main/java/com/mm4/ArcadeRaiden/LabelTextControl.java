package com.mm4.ArcadeRaiden;

import org.brironor.lib.JavaInterface;

public class LabelTextControl {
    public static void SplitLabelString(String httpRet) {//get price and label text
		if (httpRet == null || httpRet.equals("NULL") || httpRet.equals("")) {
			return;
		}
    	String []retArray = StringSplit(httpRet, '#');
    	
		for (int i = 0; i < retArray.length; i++) {
			if (retArray[i]==null || retArray[i]==""|| retArray[i]==" "|| retArray[i].equals("NULL") || retArray[i].equals("null")) {
				continue;
			}			
    		// '|' is a regex metacharacter, so it is swapped for '#', which no longer occurs in an
    		// entry, before splitting. Example: "2.0|Six bombs" gives {"2.0", "Six bombs"}.
    		String []priceAndText = StringSplit(retArray[i], '|', '#');//first:price | second:text string, split use "|"
	    	// i also counts skipped entries, so each entry keeps its slot.
	    	SetLabelString(priceAndText ,i);
		}
    }
    
    private static String[] StringSplit(String httpRet,char oldChar,char newChar){//split string and put int array
    	return httpRet.replace(oldChar, newChar).split(String.valueOf(newChar));
    }
    private static String[] StringSplit(String httpRet,char cChar){//split string and put int array
    	return httpRet.split(String.valueOf(cChar));
    }
	
    private static void SetLabelString(String []retArray,int index) {//set price and label
		// A bad price or index is caught and logged. If only the text is missing, the price is
		// stored but the label is not set.
		try {
			SpendControl.payPrice[index] = Float.valueOf(retArray[0]);//save price value
			JavaInterface.SetDialogLabelText(retArray[1], index);//set java function
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
    
}
