/*
 * Unchecked exception whose public obj field carries a Message to whoever catches it.
 */
package com.quadeto.mortgage.exceptions;

import com.quadeto.mortgage.model.Message;

/**
 *
 * 携带失败msg, 从外层直接获取
 *
 */
public class ValidateException extends RuntimeException {

    public Message obj;

    public ValidateException(Message obj) {
        this.obj = obj;
    }

}
