/*
 * Buffers incoming socket bytes and cuts them into frames that start and end with the byte 126.
 * Callers append bytes with Enqueue. Find then drops any bytes before the first 126 and reports
 * whether a closing 126 has arrived. The frame size comes from GetCmdLength, and Dequeue removes
 * exactly that many bytes.
 */
package com.telvavio.dgmisnet.socket_base;

import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 消息队列
 */
public class ByteQueue {
    private static final String TAG="com.telvavio.dgmisnet.socket_base.ByteQueue";
    /**
     * 字节队列
     */
    private List<Byte> m_buffer = new LinkedList<>();
 
    /**
     * 进入队列
     *
     * @param byteArray 字节数组
     */
    public void Enqueue(byte[] byteArray) {
        for (int index = 0; index < byteArray.length; index++) {
            m_buffer.add(byteArray[index]);
        }
    }
 
    /**
     * 找到帧起始并剔除帧起始之前的脏数据
     *
     * @return 是否找到帧起始
     */
    public boolean Find() {
        if (m_buffer.size() == 0) {
            return false;
        }
 
        if (m_buffer.contains((byte) 126)) {
            int frameStartPosition = m_buffer.indexOf((byte) 126);
            //clear拦截之前的垃圾字节
            if (frameStartPosition > 0) {
                for (int i = 0; i < frameStartPosition; i++) {
                    m_buffer.remove(0);
                }
            }
            // True only when a second 126 follows the first; otherwise the partial frame stays
            // buffered for later Enqueue calls.
            return GetCmdLength() > 0;
        } else {
            // No byte can start a frame, so the whole buffer is dropped.
            m_buffer.clear();
            return false;
        }
    }
 
    /**
     * 获得帧长度
     *
     * @return 帧长度
     */
    public int GetCmdLength() {
        int length = 0;
        for (int index = 1; index < m_buffer.size(); index++) {//从1开始循环，因为0位置是帧起始
            if (m_buffer.get(index) == (byte) 126) {
                length = index;
                break;
            }
        }
 
        // Both delimiters are counted: for 126,1,2,126 the closing byte sits at index 3, giving 4,
        // while 0 means no closing delimiter yet.
        return length != 0 ? length + 1 : length;//补上长度，因为i是 index
    }
 
    /**
     * 出列并返回帧数据
     *
     * @param byteArray 字节数组
     * @param length    长度
     */
    public void Dequeue(byte[] byteArray, int length) {
        for (int index = 0; index < length; index++) {
            byteArray[index] = m_buffer.get(0);
            m_buffer.remove(0);
        }
    }

    /**
     * 检测拿到的消息的长度，是否符合实际获取的大小
     */
    public boolean CheckCmdContent(byte []cmd){
        // Frames under 9 bytes are rejected before the fixed offsets below are read.
        if(cmd.length<9){
            return false;
        }
        List<Byte> content = new ArrayList<>();
        for (byte b : cmd) {
            content.add(b);
        }
        //筛选出消息长度字段
        byte []cmdlength_b =new byte[2];
        System.arraycopy(cmd,2,cmdlength_b,0,2);
        //转换成short，这样才能释放int的前面位置
        short cmdlength = (short) (ConvertUtils.ByteArrayToShort(cmdlength_b)&0x00000000000003ff);

        // Only the low 10 bits of bytes 2–3 are taken as the length, so it runs 0–1023. Once the
        // first 8 bytes are dropped, a 20-byte cmd with length 10 leaves 12 >= 12, which is true.
        for (int i = 0; i <8 ; i++) {
            content.remove(0);
        }
        //返回true or false
        return content.size() >= cmdlength+2;
    }
}
