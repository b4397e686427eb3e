/*
 * Converts between bytes and text in the standard Base64 alphabet, using '=' for padding. A static
 * block builds ENCODE_TABLE, which maps an index 0–63 to a character, and DECODE_TABLE, which maps
 * an ASCII code to its index or to -1. Both tables exist before any call. encode works on 3-byte
 * groups and then a 1- or 2-byte tail. decode first squeezes out whitespace, then checks the
 * length, the characters and the padding bits, and returns null on malformed input instead of
 * throwing.
 */
package com.xm.cxl.wheat.util;

/**
 * BASE64编解码类
 */
public final class Base64Codec {
    private static char PAD = '=';

    private static byte[] DECODE_TABLE;

    private static char[] ENCODE_TABLE;

    static {
        // DECODE_TABLE only covers codes 0–127, so isBase64 checks the range before indexing, and
        // a character such as 'é' is rejected rather than overrunning the array.
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];

        // Everything starts at -1 and only alphabet characters are overwritten, so '=' and
        // whitespace also count as invalid in isBase64.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /***
     * <p>在字符数组中移除空白字符</p>
     * @param data 包含空白字符的字符缓存区
     * @return 移除空白字符后的字符缓存区的有效字符个数
     */
    private static int removeWhitespace(char[] data) {
        // bound is both the write position and the count of kept characters, which are shifted
        // left in place. For example, "QU J=" becomes Q,U,J,=,= with bound 4. Characters past
        // bound are stale, so callers must use only the first bound characters.
        int bound=0;
        if (data!=null) {
            for (char c : data) {
                if (!isWhitespace(c)) {
                    data[bound++]=c;
                }
            }
        }
        return bound;
    }

    /***
     * <p>对二进制数据进行BASE64编码</p>
     * @param data 被编码的二进制数据
     * @return 编码结果，返回null表示传入的data参数无效
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int noOfBits=data.length*8;
        if(noOfBits==0) {
            return "";
        }
        // The bit count is a multiple of 8, so fragment is always 0, 8 or 16, meaning no tail, a
        // 1-byte tail or a 2-byte tail.
        int fragment=noOfBits%24;
        int period=noOfBits/24;
        // The output is rounded up to whole 4-character groups. For example, 5 bytes are 40 bits,
        // which gives period 1 and fragment 16, so the result has 8 characters.
        int resultBound=fragment!=0?(period+1)*4:period*4;
        char[] result=new char[resultBound];

        byte a1,a2,a3;
        int resultIndex=0,dataIndex=0;
        for (int i=0;i<period;) {
            a1=data[dataIndex++];
            a2=data[dataIndex++];
            a3=data[dataIndex++];

            byte b1,b2,b3,b4;
            // Each group a1 a2 a3 yields four 6-bit indexes: the top six bits of a1; the low two
            // bits of a1 with the top four of a2; the low four of a2 with the top two of a3; and
            // the low six bits of a3.
            b4=(byte)(a3&0x3f);
            b3=(byte)(a2&0xf);
            // 负数右移会带符号位，用异或清掉高位
            b2=(a1&0xffffff80)==0?(byte)(a1>>2):(byte)((a1>>2)^0xc0);
            b1=(a2&0xffffff80)==0?(byte)(a2>>4):(byte)((a2>>4)^0xf0);
            // tail is the top two bits of a3. For a3 = 0xFF, a3>>6 is -1, and XOR with 0xfc leaves
            // 3.
            byte tail=(a3&0xffffff80)==0?(byte)(a3>>6):(byte)((a3>>6)^0xfc);

            result[resultIndex++]=ENCODE_TABLE[b2];
            // b1 is at most 15 and (a1&0x3)<<4 is at most 48, so the combined index stays within
            // 0–63.
            result[resultIndex++]=ENCODE_TABLE[(byte)((a1&0x3)<<4|b1)];
            result[resultIndex++]=ENCODE_TABLE[(byte)((b3<<2)|tail)];
            result[resultIndex++]=ENCODE_TABLE[b4];
            i++;
        }

        // With one byte left, the low two bits of a1 are shifted up and two pads are added. For
        // example, {0x4D} gives indexes 19 and 16, which encode as "TQ==".
        if (fragment==8) {
            a1=data[dataIndex];
            byte b1,b2;
            b2=(a1&0xffffff80)==0?(byte)(a1>>2):(byte)((a1>>2)^0xc0);
            b1=(byte)(a1&0x3);
            result[resultIndex++]=ENCODE_TABLE[b2];
            result[resultIndex++]=ENCODE_TABLE[b1<<4];
            result[resultIndex++]=PAD;
            result[resultIndex++]=PAD;
        } else if(fragment==16) {
            a1=data[dataIndex];
            a2=data[dataIndex+1];
            byte b1,b2,b3;
            b3=(byte)(a2&0xf);
            b2=(a1&0xffffff80)==0?(byte)(a1>>2):(byte)((a1>>2)^0xc0);
            b1=(a2&0xffffff80)==0?(byte)(a2>>4):(byte)((a2>>4)^0xf0);
            result[resultIndex++]=ENCODE_TABLE[b2];
            result[resultIndex++]=ENCODE_TABLE[(byte)((a1&0x3)<<4|b1)];
            result[resultIndex++]=ENCODE_TABLE[b3<<2];
            result[resultIndex++]=PAD;
        }
        return new String(result);
    }

    private static boolean isWhitespace(char c) {
        return c==' '||c=='\r'||c=='\n'||c=='\t';
    }

    /***
     * <p>对传入的字符串进行BASE64解码</p>
     * @param encodedData 被解码的字符串
     * @return 解码的结果，返回null表示传入的encodedData参数无效
     */
    public static byte[] decode(String encodedData) {
        if (encodedData == null) {
            return null;
        }
        char[] data = encodedData.toCharArray();
        int length = removeWhitespace(data);
        // Whitespace is not counted, so "QUJD\n" passes with length 4, while "QUJ" returns null.
        if (length % 4 != 0) {
            return null;
        }
        int period = length / 4;
        // An empty or whitespace-only input decodes to an empty array, not to null.
        if (period == 0) {
            return new byte[0];
        }
        // The buffer is sized for full groups. When the last group carries padding, a shorter copy
        // is returned instead.
        byte[] result = new byte[period * 3];
        byte b1, b2, b3, b4;
        int dataIndex=0,resultIndex=0;
        // Every group except the last must be four alphabet characters, so an '=' before the final
        // group makes isBase64 fail and returns null.
        for (int i = 0; i < period - 1; i++) {
            char c1 = data[dataIndex++];
            char c2 = data[dataIndex++];
            char c3 = data[dataIndex++];
            char c4 = data[dataIndex++];
            if (!isBase64(c1) || !isBase64(c2) || !isBase64(c3) || !isBase64(c4)) {
                return null;
            }
            b1 = DECODE_TABLE[c1];
            b2 = DECODE_TABLE[c2];
            b3 = DECODE_TABLE[c3];
            b4 = DECODE_TABLE[c4];
            // Decoded values are 0–63 and never negative, so the right shifts bring in no sign
            // bits, and the byte cast drops the excess high bits. For example, T=19 and W=22 give
            // (76|1) = 0x4D.
            result[resultIndex++]=(byte)((b1<<2)|(b2>>4));
            result[resultIndex++]=(byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
            result[resultIndex++]=(byte)((b3<<6)|b4);
        }
        // The last group is handled on its own because only its third and fourth characters may be
        // '='. Its first two characters must always be in the alphabet.
        char c1 = data[dataIndex++];
        char c2 = data[dataIndex++];
        if (!isBase64(c1) || !isBase64(c2)) {
            return null;
        }
        b1 = DECODE_TABLE[c1];
        b2 = DECODE_TABLE[c2];
        char c3 = data[dataIndex++];
        char c4 = data[dataIndex++];
        if (isBase64(c3) && isBase64(c4)) {
            b3 = DECODE_TABLE[c3];
            b4 = DECODE_TABLE[c4];
            result[resultIndex++]=(byte)((b1<<2)|(b2>>4));
            result[resultIndex++]=(byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
            result[resultIndex]=(byte)((b3<<6)|b4);
            return result;
        }
        // 末尾两个填充符：只剩一个字节
        if (isPad(c3) && isPad(c4)) {
            // Under "==", the low four bits of the second character carry no data and must be
            // zero. "TQ==" decodes to {0x4D}, but "TR==" returns null because R is 17.
            if ((b2 & 0xf) != 0) {
                return null;
            }
            byte[] tmp = new byte[period * 3 - 2];
            System.arraycopy(result, 0, tmp, 0, (period - 1) * 3);
            // At this point resultIndex equals (period-1)*3, which is the last slot of tmp.
            tmp[resultIndex]=(byte)((b1<<2)|(b2>>4));
            return tmp;
        }
        // 末尾一个填充符：剩两个字节
        if(!isPad(c3) && isPad(c4)) {
            b3=DECODE_TABLE[c3];
            // Under a single '=', the low two bits of the third character must be zero. "TWE="
            // passes because E is 4, but "TWF=" returns null because F is 5.
            if((b3&3)!=0) {
                return null;
            }
            byte[] tmp = new byte[period * 3 - 1];
            System.arraycopy(result, 0, tmp, 0, (period - 1) * 3);
            tmp[resultIndex++]=(byte)((b1<<2)|(b2>>4));
            tmp[resultIndex]=(byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
            return tmp;
        }
        // Any other ending, such as "TW=E" or a non-alphabet character in the last two places,
        // returns null.
        return null;
    }

    private static boolean isPad(char octet) {
        return (octet == PAD);
    }

    private static boolean isBase64(char octet) {
        return ((octet<128)&&(DECODE_TABLE[octet]!=-1));
    }
}
