package com.baidu.tryplaybox.abs;

import java.io.Serializable;

/**
 * 继承此类获得自动实现的序列化细节
 */
public abstract class AbsSerializableData implements Serializable {
  

}
