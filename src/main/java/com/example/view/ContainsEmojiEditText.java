/*
 * Installs one input filter that removes every char isEmoji flags from each insertion; returning
 * null keeps the input unchanged, while returning the builder puts what remains in its place.
 */
package com.example.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/* 不能输入表情的输入框 */
public class ContainsEmojiEditText extends EditText {

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder();
				boolean emoji = false;
				for (int i = start; i < end; i++) {
					if (isEmoji(source.charAt(i))) {
						emoji = true;
					} else {
						sb.append(source.charAt(i));
					}
				}
				return emoji ? sb : null;
			}
		} });
	}

	/* 表情: 辅助平面的字符 (代理对), 杂项符号与装饰符号, 变体选择符和零宽连接符 */
	private static boolean isEmoji(char c) {
		// Both halves of a surrogate pair are flagged, so a supplementary character is removed
		// whole; for "a☀b", U+2600 falls in the range and "ab" is kept.
		return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
	}
}
