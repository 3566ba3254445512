/*
 * Converts strings to and from upper-case hexadecimal, two digits per byte of the platform default
 * charset; null or empty input gives an empty string.
 */
package com.newland.bi.util.common;

import java.io.ByteArrayOutputStream;

public class URLEncoder {
	private static char tab[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static String  encode(String s){
    	try{
            if (s==null || s.equals("")) {
	            return "";
    	    }
            String tmpStr = "";
            byte [] tmpByte = s.getBytes();
            for (int i=0; i<tmpByte.length; i++) {
	            // The high nibble comes first, so byte 0x41 ('A') becomes "41"; masking after the
	            // shift also keeps negative bytes in the range 0-15.
	            tmpStr += tab[0x0f & (tmpByte[i] >> 4)];
    	        tmpStr += tab[0x0f & tmpByte[i]];
        	}
        	return tmpStr;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return s;
    }


    public static String  decode(String s){
    	try{
    		if (s==null || s.equals("")) {
	            return "";
    	    }
    		ByteArrayOutputStream bytess = new ByteArrayOutputStream();
    		byte [] tmpByte = s.toUpperCase().getBytes();
    		// Digits are read in pairs, so an odd trailing digit is dropped; any exception leaves
    		// the input returned unchanged.
    		for(int i=0;i<tmpByte.length/2;i++){
    			tmpByte[i*2] = pocb(tmpByte[i*2]);
    			tmpByte[i*2+1] = pocb(tmpByte[i*2+1]);
    			bytess.write(tmpByte[i*2]<<4|tmpByte[i*2+1]);
    		}
    		bytess.flush();
    		return new String(bytess.toByteArray());
    	}catch(Exception e){

    	}
		return s;
    }


    // converts an ASCII hex digit ('0'-'9', 'A'-'F') to its value
    private static byte pocb(byte b){
    	// Subtracting 0x37 maps 'A' (0x41) to 10; lowercase digits work only because decode
    	// upper-cases first.
    	if(b>0x39)
    		b -= 0x37;
    	else
    		b -=0x30;
    	return b;
    }

    public static void main(String[] args){

    	System.out.println(URLEncoder.encode("163中国"));
    	System.out.println(URLEncoder.decode("313633D6D0B9FA"));
    }

}
