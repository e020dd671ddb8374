/*
 * An interface for turning a value into an MD5 string, with an empty abstract base and a String
 * implementation. StringSignGenerator hashes text with Md5.calculateMD5 and lowercases it first
 * unless preserveCase is set. By default "ABC" and "abc" therefore give the same signature.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import com.zenderen.android.util.Md5;

/**
 * 某个类的信息签名
 */
public interface Md5Sign<T> {
    /**
     * 简单使用{@link Md5}生成签名
     *
     * @param info 任意对象
     * @return 某个对象计算md5后的字符串
     */
    String getMd5Sign(T info);

    /**
     * 对于实现Md5Sign的类或者接口进行封装
     */
    abstract class SignGenerator<T> implements Md5Sign<T> {
    }

    /**
     * 生成String签名的实现类
     */
    final class StringSignGenerator extends SignGenerator<String> {

        private boolean preserveCase;


        public StringSignGenerator() {
            this(false);
        }

        /**
         * 是否preserveCase，需要考虑中文或lowercase
         *
         * @param preserveCase 如果preserveCase为false，就会lowercase
         */
        public StringSignGenerator(boolean preserveCase) {
            this.preserveCase = preserveCase;
        }

        @Override
        public String getMd5Sign(String data) {
            // A null input returns the literal text "null" and is never hashed.
            if (data == null) {
                return "null";
            }

            if (preserveCase) {
                return Md5.calculateMD5(data);
            } else {
                return Md5.calculateMD5(data.toLowerCase());
            }
        }
    }
}
