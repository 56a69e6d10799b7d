/*
 * Drives the web endpoints through MockMvc to check listing, adding, editing and deleting person
 * records. Each test checks the text of the reply body.
 */
package com.example.sql;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;

/**
 * A new Spring context is built before each test, so records from one test are not seen in the
 * next. The tests expect the first record added to get id 1.
 */
@SpringBootTest
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_EACH_TEST_METHOD)
class SqlApplicationTests {
	@Autowired
	private MockMvc mvc;

	/**
	 * The reply body must equal the success text exactly, so any other reply fails the calling
	 * test.
	 */
	private void add(String name, String age, String address) throws Exception {
		mvc.perform(post("/add").param("name", name).param("age", age).param("address", address))
				.andExpect(content().string("添加成功"));
	}

	@Test
	void listAndAdd() throws Exception {
		mvc.perform(get("/result")).andExpect(content().string(containsString("action=\"/add\"")));
		add("张三", "20", "北京");
		add("李四", "30", "上海");
		mvc.perform(get("/")).andExpect(content().string(containsString("张三")))
				.andExpect(content().string(containsString("李四")))
				.andExpect(content().string(containsString("/delete?id=2")));
	}

	@Test
	void changeAndUpdate() throws Exception {
		add("张三", "20", "北京");
		// The same session goes to /change and /update, so /update can use the record chosen by
		// /change.
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/change").param("id", "1").session(session))
				.andExpect(content().string(containsString("action=\"/update\"")));
		mvc.perform(post("/update").param("name", "王五").param("age", "41").param("address", "广州").session(session))
				.andExpect(content().string("更新成功"));
		mvc.perform(get("/")).andExpect(content().string(containsString("王五")))
				.andExpect(content().string(containsString("41")))
				.andExpect(content().string(not(containsString("张三"))));
		// This request has no session, so the update is expected to report failure.
		mvc.perform(post("/update").param("name", "赵六")).andExpect(content().string("更新失败"));
	}

	@Test
	void delete() throws Exception {
		add("张三", "20", "北京");
		mvc.perform(get("/delete").param("id", "1")).andExpect(content().string("删除成功"));
		mvc.perform(get("/")).andExpect(content().string(not(containsString("张三"))));
		// The row with id 1 is already gone, so deleting it again is expected to fail.
		mvc.perform(get("/delete").param("id", "1")).andExpect(content().string("删除失败"));
	}
}
