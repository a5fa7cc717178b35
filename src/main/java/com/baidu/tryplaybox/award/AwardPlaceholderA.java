/*
 * Package-private empty class with no fields or methods.
 */
package com.baidu.tryplaybox.award;

class AwardPlaceholderA {
}
