/*
 * Holds one reply: its Long id, the commentKey string it answers, the reply text and an agentId
 * string, all set and read by plain accessors.
 */
package com.garvevel.crm.service.dto;

/** SNS reply data. */
public class ReplyDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Long, so it is null when no id is set.
	 */
	private Long replyId;
	private String commentKey;
	private String replyText;
	private String agentId;

	public Long getReplyId() {
		return replyId;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public String getCommentKey() {
		return commentKey;
	}

	public void setCommentKey(String commentKey) {
		this.commentKey = commentKey;
	}

	public String getReplyText() {
		return replyText;
	}

	public void setReplyText(String replyText) {
		this.replyText = replyText;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
}
