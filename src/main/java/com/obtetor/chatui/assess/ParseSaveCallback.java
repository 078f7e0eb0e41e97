package com.obtetor.chatui.assess;

import com.obtetor.chatui.domain.User;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Reports a new User for the saved name once the Parse save finishes, or the save's error.
 */
class ParseSaveCallback implements SaveCallback {

		final UserLookupCallback parent;

		ParseSaveCallback(UserLookupCallback parent) {
			this.parent = parent;
		}

		@Override
		public void done(ParseException e) {
			// A failed save is passed on with the Parse error's code and message.
			if(e == null){
				parent.callback.onSuccess(new User(parent.username));
			} else {
				parent.callback.onError(e.getCode(), e.getMessage());
			}
			
		}	
	}
